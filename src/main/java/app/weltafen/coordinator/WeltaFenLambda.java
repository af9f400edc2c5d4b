package app.weltafen.coordinator;

import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput;
import com.alleria.navigation.api.state.NoOutput;
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class backs two callbacks on the activity, selected by instanceType. Each forwards exactly
 * one event to the activity's view model.
 */
public final class WeltaFenLambda implements Function2 {
    public final int instanceType;
    public final WeltaFenCoordinatorActivity activity;

    public WeltaFenLambda(WeltaFenCoordinatorActivity weltaFenCoordinatorActivity, int i) {
        this.instanceType = i;
        this.activity = weltaFenCoordinatorActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.instanceType;
        Unit unit = Unit.INSTANCE;
        WeltaFenCoordinatorActivity weltaFenCoordinatorActivity = this.activity;
        switch (i) {
            case 0: {
                // Variant 0 wraps the UpdatePhoneCoordinatorOutput argument in a CardActionState. The casts throw
                // if either argument has the wrong type.
                UpdatePhoneCoordinatorOutput item = (UpdatePhoneCoordinatorOutput) obj;
                ((Integer) obj2).getClass();
                int i2 = WeltaFenCoordinatorActivity.noFlags;
                weltaFenCoordinatorActivity.getViewModel().onEvent(new CardActionState(item));
                return unit;
            }
            // Any other instanceType sends the ValsaVexLandingAction singleton whatever the output
            // holds. The cast still fails if the argument is not a NoOutput.
            default: {
                NoOutput output = (NoOutput) obj;
                ((Integer) obj2).getClass();
                int i3 = WeltaFenCoordinatorActivity.noFlags;
                weltaFenCoordinatorActivity.getViewModel().onEvent(ValsaVexLandingAction.INSTANCE);
                return unit;
            }
        }
    }
}
