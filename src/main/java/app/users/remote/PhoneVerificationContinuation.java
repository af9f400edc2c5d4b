/*
 * Suspended state for UsersRepository.getUserDetails. Only the step label and the last result are
 * saved, and each resume calls that method again with a null first argument and this object.
 */
package app.users.remote;

public final class PhoneVerificationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final UsersRepository owner;

    public PhoneVerificationContinuation(UsersRepository usersRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = usersRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUserDetails(null, this);
    }
}
