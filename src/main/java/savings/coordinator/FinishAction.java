/*
 * A zero-argument callback that finishes the given SavingsCoordinatorActivity and returns Unit.
 * The kind-0 branch and the default branch both call finish(), so the result is the same for every
 * kind.
 */
package savings.coordinator;

import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity;

public final class FinishAction implements kotlin.jvm.functions.Function0
{
    public final int actionKind;

    public final SavingsCoordinatorActivity activity;

    public FinishAction (SavingsCoordinatorActivity activity, int kind)
    {
        this.actionKind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke ()
    {
        int kind = this.actionKind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // This assignment shows that SavingsCoordinatorActivity is a BaseNavigationActivity.
        // finish() is called through that type.
        com.alleria.navigation.api.base.BaseNavigationActivity activity = this.activity;
        switch (kind)
        {
            case 0:
            {
                int i = SavingsCoordinatorActivity.$stable;
                activity.finish();
                return unit;
            }
            default:
            {
                int i = SavingsCoordinatorActivity.$stable;
                activity.finish();
                return unit;
            }
        }
    }
}
