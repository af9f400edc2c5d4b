package app.onboarding.navigation;

import com.alleria.navigation.api.state.NoOutput;
import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorActivity;
import app.functions.Function2;
import app.launch.ListItemModel;
import app.lang.Unit;

/**
 * Two-argument callback whose behaviour is chosen by caseIndex.
 */
public final class UpcActivityClickHandler implements Function2 {
    public final int caseIndex;
    public final UpcOnboardingCoordinatorActivity activity;

    public UpcActivityClickHandler(UpcOnboardingCoordinatorActivity upcOnboardingCoordinatorActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = upcOnboardingCoordinatorActivity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        UpcOnboardingCoordinatorActivity activity = this.activity;
        // Case 0 expects a ListItemModel first. In both branches the second argument must be an
        // Integer; otherwise the cast throws, and if it is null, getClass throws.
        switch (caseIndex) {
            case 0: {
                ListItemModel listItemModel = (ListItemModel) object;
                ((Integer) object2).getClass();
                int stability = UpcOnboardingCoordinatorActivity.stability;
                // Forwards the list item to the view model as a coordinator output event.
                activity.getViewModel().sendEvent(new HandleUpdatePhoneCoordinatorOutput(listItemModel));
                return unit;
            }
            // Any caseIndex other than 0 comes here and expects a NoOutput as the first argument.
            default: {
                NoOutput output = (NoOutput) object;
                ((Integer) object2).getClass();
                int stability = UpcOnboardingCoordinatorActivity.stability;
                // Sends the shared AgreementCompanion instance; the NoOutput value itself is not
                // used.
                activity.getViewModel().sendEvent(AgreementCompanion.INSTANCE);
                return unit;
            }
        }
    }
}
