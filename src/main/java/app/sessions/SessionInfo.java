/*
 * Pairs a session id with a first session id; the class also creates one shared SessionStore,
 * built with argument 3, when it is first initialized.
 */
package app.sessions;

public final class SessionInfo {
    public final String firstSessionId;

    public final String sessionId;

    public static final SessionStore storeFactory = new SessionStore(3);

    public SessionInfo(String sessionId, String firstSessionId) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
    }
}
