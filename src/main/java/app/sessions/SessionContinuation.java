/*
 * Keeps the state of a suspended SessionStore.execute call. Resuming stores the result, sets the
 * top bit of label and calls execute again with this same object.
 */
package app.sessions;

public final class SessionContinuation extends coroutines.SuspendBlock {
    public Object previous;
    public Object result;
    public int label;
    public final SessionStore store;

    public SessionContinuation(SessionStore store, coroutines.SuspendBlock completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets only the top bit and leaves the lower bits of label as they were.
        this.label |= (0x80000000);
        return store.execute(null, this);
    }
}
