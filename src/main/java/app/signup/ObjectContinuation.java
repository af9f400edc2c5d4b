/*
 * Frame for SignUpViewModel.handleObject with no saved locals; resuming stores the delivered value
 * in result, sets label's sign bit and calls handleObject again, passing this frame.
 */
package app.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObjectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public ObjectContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SignUpViewModel.handleObject(this.this$0, null, this);
    }
}
