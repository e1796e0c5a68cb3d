/*
 * Holds one int kind, fixed when the store is built.
 */
package app.sessions;

public final class SessionStore {
    public final int kind;

    public SessionStore(int kind) {
        this.kind = kind;
    }
}
