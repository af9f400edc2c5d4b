/*
 * Suspension state for Repository.load. Resuming stores the result, sets the top bit of state, and
 * calls load again with this continuation.
 */
package app.security.keystore;

public final class LoadContinuation extends Fm.c_2 {
    public Repository loaded;
    public int state;
    public Object result;
    public final Repository repository;

    public LoadContinuation(Repository repository, Fm.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.repository.load(this);
    }
}
