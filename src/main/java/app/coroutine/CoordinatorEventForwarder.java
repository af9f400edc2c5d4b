/*
 * Routes outputs from the coordinator's child screens into the activity's view model as side
 * effects. One class serves five callbacks, and the index given at construction picks how invoke
 * casts its argument and which effect wraps it. Each branch looks up the view model from the
 * activity at call time, emits exactly one effect and returns Unit.
 */
package app.coroutine;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.alleria.securitycheck.api.SecurityCheckOutput;
import app.reflection.bridge.OnboardingListener;
import app.passcode.PasscodeEntryOutput;
import app.connectedaccounts.ConnectedAccountsState;
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredState;
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity;

// Forwards a child screen's output to the view model; index selects which output type is handled.
public final class CoordinatorEventForwarder implements Function1 {
    /**
     * 0 is contact support, 1 is security check, 2 is onboarding listener and 3 is passcode entry.
     * Any other value falls to the connected accounts branch.
     */
    public final int index;
    public final UpdatePhoneCoordinatorActivity activity;

    public CoordinatorEventForwarder(UpdatePhoneCoordinatorActivity updatePhoneCoordinatorActivity, int index) {
        this.index = index;
        this.activity = updatePhoneCoordinatorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast in each branch throws ClassCastException if the argument's type does not match
        // the index, so the index must agree with the callback the instance is registered for.
        switch (this.index) {
            case 0:
                ContactSupportRequiredState output = (ContactSupportRequiredState) obj;
                int extFlagsParam = UpdatePhoneCoordinatorActivity.DEFAULT_VALUE;
                this.activity.getViewModel().emitSideEffect(new HandleContactSupportRequiredOutput(output));
                return Unit.INSTANCE;
            case 1:
                SecurityCheckOutput output2 = (SecurityCheckOutput) obj;
                int extFlagsParam2 = UpdatePhoneCoordinatorActivity.DEFAULT_VALUE;
                this.activity.getViewModel().emitSideEffect(new HandleSecurityCheckOutput(output2));
                return Unit.INSTANCE;
            case 2:
                OnboardingListener output3 = (OnboardingListener) obj;
                int extFlagsParam3 = UpdatePhoneCoordinatorActivity.DEFAULT_VALUE;
                this.activity.getViewModel().emitSideEffect(new OutputEffect(output3));
                return Unit.INSTANCE;
            case 3:
                PasscodeEntryOutput output4 = (PasscodeEntryOutput) obj;
                int extFlagsParam4 = UpdatePhoneCoordinatorActivity.DEFAULT_VALUE;
                this.activity.getViewModel().emitSideEffect(new CoreButtonUpdater(output4));
                return Unit.INSTANCE;
            // Covers index 4 and any other value. For example, an index of 7 is treated as a
            // ConnectedAccountsState output.
            default:
                ConnectedAccountsState output5 = (ConnectedAccountsState) obj;
                int extFlagsParam5 = UpdatePhoneCoordinatorActivity.DEFAULT_VALUE;
                this.activity.getViewModel().emitSideEffect(new DialogEffect(output5));
                return Unit.INSTANCE;
        }
    }
}
