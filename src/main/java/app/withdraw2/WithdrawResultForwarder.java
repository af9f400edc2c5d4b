/*
 * Two-argument callback that forwards a nullable result into WithdrawCoordinatorActivity's view
 * model. Mode 0 wraps an AddUpdateCardCoordinatorOutput in HandleAddUpdateCardOutput, and any
 * other mode wraps a CardNumberProvider in InterimResultEvent. A null result posts nothing, and
 * each call returns Unit.
 */
package app.withdraw2;

import com.alleria.wallet.card.api.addupdatecard.coordinator.AddUpdateCardCoordinatorOutput;
import providers.CardNumberProvider;
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WithdrawResultForwarder implements Function2 {
    public final WithdrawCoordinatorActivity activity;
    public final int mode;

    public WithdrawResultForwarder(WithdrawCoordinatorActivity withdrawCoordinatorActivity, int mode) {
        this.mode = mode;
        this.activity = withdrawCoordinatorActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int mode = this.mode;
        final Unit instance = Unit.INSTANCE;
        final WithdrawCoordinatorActivity activity = this.activity;
        switch (mode) {
            case 0: {
                ((Integer)obj2).intValue();
                final int defaultValue = WithdrawCoordinatorActivity.$stable;
                // The second argument has already been cast and unboxed as an Integer, so it must
                // be a non-null Integer. The cast here runs before the null check: null passes it,
                // and any other type throws ClassCastException.
                final AddUpdateCardCoordinatorOutput coordinatorOutput = (AddUpdateCardCoordinatorOutput)obj;
                // A null output is dropped here rather than posted.
                if (coordinatorOutput != null) {
                    activity.getViewModel().postOutput(new HandleAddUpdateCardOutput(coordinatorOutput));
                }
                return instance;
            }
            default: {
                ((Integer)obj2).intValue();
                final int defaultValue = WithdrawCoordinatorActivity.$stable;
                final CardNumberProvider cardNumberProvider = (CardNumberProvider)obj;
                // As in mode 0, a null provider posts nothing.
                if (cardNumberProvider != null) {
                    activity.getViewModel().postOutput(new InterimResultEvent(cardNumberProvider));
                }
                return instance;
            }
        }
    }
}
