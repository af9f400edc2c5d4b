/*
 * Continuation for the view model's onPhoneCodeEntryOutput. On resume it stores the resumed value
 * and calls that method again, with null as the first argument and itself as the continuation.
 */
package app.weltafen.coordinator;

import app.reflection.bridge.OnboardingListener;
import app.account.SignUpUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignUpContinuationX extends ContinuationImpl {
    /**
     * This class declares eleven reference slots, L$0 to L$10, and five int slots, I$0 to I$4, and
     * assigns none of them. Any values they hold come from outside, and unset ones read as null or
     * 0.
     */
    public int I$2;
    public int I$3;
    public int I$4;
    public Object result;
    public int label;
    public OnboardingListener L$0;
    public String L$1;
    public Object L$2;
    public String L$3;
    public String L$4;
    public Long L$5;
    public String L$6;
    public String L$7;
    public String L$8;
    public String L$9;
    public SignUpUseCase L$10;
    public int I$0;
    public int I$1;
    public final WeltaFenCoordinatorViewModel viewModel;

    public SignUpContinuationX(WeltaFenCoordinatorViewModel weltaFenCoordinatorViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = weltaFenCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added to label, so 4 becomes Integer.MIN_VALUE | 4.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.onPhoneCodeEntryOutput(null, this);
    }
}
