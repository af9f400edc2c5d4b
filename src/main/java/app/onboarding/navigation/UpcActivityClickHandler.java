package app.onboarding.navigation;

import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput;
import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback (the output a started activity returned, its result code) whose
 * behaviour is chosen by caseIndex.
 */
public final class UpcActivityClickHandler implements Function2<Object, Integer, Unit> {
    public final int caseIndex;
    public final UpcOnboardingCoordinatorActivity activity;

    public UpcActivityClickHandler(UpcOnboardingCoordinatorActivity upcOnboardingCoordinatorActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = upcOnboardingCoordinatorActivity;
    }

    @Override
    public final Unit invoke(Object object, Integer resultCode) {
        UpcOnboardingCoordinatorActivity activity = this.activity;
        switch (caseIndex) {
            case 0: {
                // The update phone flow returned: its output (null when it closed without one) goes
                // to the view model as a coordinator output event.
                UpdatePhoneCoordinatorOutput output = (UpdatePhoneCoordinatorOutput) object;
                activity.getViewModel().sendEvent(new HandleUpdatePhoneCoordinatorOutput(output));
                return Unit.INSTANCE;
            }
            // Any caseIndex other than 0: wallet onboarding returned (it has no output). The
            // account is loaded again and the user signed in.
            default: {
                activity.getViewModel().sendEvent(LoadAccountAndLogIn.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
