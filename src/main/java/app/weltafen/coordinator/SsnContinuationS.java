/*
 * Continuation for the view model's claimWalletAccount. On resume it stores the resumed value and
 * calls claimWalletAccount again, passing only itself.
 */
package app.weltafen.coordinator;

import com.alleria.networking.api.models.Either;
import app.model.ApiError;
import app.model.UnknownError;
import app.logging.LoggerTagDelegate;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SsnContinuationS extends ContinuationImpl {
    public int label;
    public String L$0;
    public LoggerTagDelegate L$1;
    public ApiError L$2;
    public Either L$3;
    public Object L$4;
    /**
     * L$5 has the view model's type but is a separate slot from viewModel. Like the other L$ and
     * I$ slots, it is never assigned in this class.
     */
    public WeltaFenCoordinatorViewModel L$5;
    public UnknownError L$6;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Object result;
    public final WeltaFenCoordinatorViewModel viewModel;

    public SsnContinuationS(WeltaFenCoordinatorViewModel weltaFenCoordinatorViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = weltaFenCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps every other bit of label, so 2 becomes Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.claimWalletAccount(this);
    }
}
