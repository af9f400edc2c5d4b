/*
 * Suspension state for Repository.loadName, with slots for a name and a HeaderEncryptor. Resuming
 * records the result, sets the top bit, and re-enters loadName with this continuation.
 */
package app.security.keystore;

import app.encryption.HeaderEncryptor;

public final class NameContinuation extends Fm.c_2 {
    public String name;
    public HeaderEncryptor config;
    public int state;
    public Object result;
    public final Repository repository;

    public NameContinuation(Repository repository, Fm.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        return this.repository.loadName(this);
    }
}
