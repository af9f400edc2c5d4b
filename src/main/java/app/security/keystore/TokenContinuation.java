/*
 * Suspension state for Repository.loadToken, with a token slot. Resuming stores the result, sets
 * the top bit of state, and calls loadToken again.
 */
package app.security.keystore;

public final class TokenContinuation extends Fm.c_2 {
    public String token;
    public int state;
    public Object result;
    public final Repository repository;

    public TokenContinuation(Repository repository, Fm.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        return this.repository.loadToken(this);
    }
}
