/*
 * Continuation for the view model's requestPhoneCode$app. On resume it stores the resumed value in
 * result and calls requestPhoneCode$app again, with null as the first argument and itself as the
 * continuation.
 */
package app.weltafen.coordinator;

import com.alleria.networking.api.models.Either;
import app.model.ApiError;
import app.logging.LoggerTagDelegate;
import app.preauth.PreAuthV2Handler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignUpContinuationC0 extends ContinuationImpl {
    /**
     * The slots L$0 to L$5 and I$0 to I$2 are public and never assigned in this class. Anything in
     * them is set from outside, and unset ones read as null or 0.
     */
    public SendSignUpPhoneCode L$0;
    public LoggerTagDelegate L$1;
    public ApiError L$2;
    public PreAuthV2Handler L$3;
    public Either L$4;
    public Object L$5;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final WeltaFenCoordinatorViewModel viewModel;

    public SignUpContinuationC0(WeltaFenCoordinatorViewModel weltaFenCoordinatorViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = weltaFenCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the other bits of label as they were, so 3 becomes
        // Integer.MIN_VALUE | 3.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.requestPhoneCode$app(null, this);
    }
}
