/*
 * Suspension frame for the coordinator's handleOutput call. The email and coordinator fields keep
 * values the call uses after it resumes.
 */
package account.flow;

public final class LoadStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String email;
    public ResetPasscodeCoordinator coordinator;
    public Object rawResult;
    public int resumeFlags;
    public final ResetPasscodeCoordinator owner;

    public LoadStatusContinuation(ResetPasscodeCoordinator resetPasscodeCoordinator, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = resetPasscodeCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value delivered on resume so handleOutput can read it after re-entry.
        this.rawResult = obj;
        // sign bit marks this frame as being resumed
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.handleOutput(null, this);
    }
}
