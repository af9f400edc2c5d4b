/*
 * Continuation for the view model's loadTermsData. On resume it records the resumed value and
 * calls loadTermsData again, with itself as the only argument.
 */
package app.weltafen.coordinator;

import com.alleria.networking.api.models.Either;
import app.model.UnknownError;
import app.logging.LoggerTagDelegate;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SsnContinuationT extends ContinuationImpl {
    /**
     * The slots I$0 to I$2 and L$0 to L$4 are public and never assigned here. Any values they hold
     * are set from outside, and unset ones read as null or 0.
     */
    public int I$0;
    public int I$1;
    public int I$2;
    public LoggerTagDelegate L$0;
    public Object L$1;
    public UnknownError L$2;
    public Either L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final WeltaFenCoordinatorViewModel viewModel;

    public SsnContinuationT(WeltaFenCoordinatorViewModel weltaFenCoordinatorViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = weltaFenCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is added, so a label of 1 becomes Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadTermsData(this);
    }
}
