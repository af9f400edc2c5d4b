/*
 * Callback bound at construction to one activity and one mode, which invoke reads each time it
 * runs; two separate instances are needed for the two effects, and each call returns Unit.
 */
package app.withdraw2;

import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback whose mode picks the effect: 0 finishes the activity, and any other value posts
 * LoadFundingSources to the activity's view model.
 */
public final class WithdrawFinishAction implements Function0 {
    public final WithdrawCoordinatorActivity activity;
    public final int mode;

    public WithdrawFinishAction(WithdrawCoordinatorActivity withdrawCoordinatorActivity, int mode) {
        this.mode = mode;
        this.activity = withdrawCoordinatorActivity;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final Unit instance = Unit.INSTANCE;
        final WithdrawCoordinatorActivity activity = this.activity;
        switch (mode) {
            case 0: {
                final int defaultValue = WithdrawCoordinatorActivity.$stable;
                // Calls finish directly; nothing is posted to the view model in this branch.
                activity.finish();
                return instance;
            }
            default: {
                final int defaultValue = WithdrawCoordinatorActivity.$stable;
                // LoadFundingSources.INSTANCE is a shared object, so every call posts the same
                // output instance.
                activity.getViewModel().postOutput(LoadFundingSources.INSTANCE);
                return instance;
            }
        }
    }
}
