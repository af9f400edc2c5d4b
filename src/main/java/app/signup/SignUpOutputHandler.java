/*
 * Forwards output from child coordinators to the sign-up view model. The int i, fixed at
 * construction, decides how invoke reads its first argument and which event it sends through the
 * SignUpCoordinatorActivity's view model. Every call returns Unit.
 */
package app.signup;

import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput;

import com.alleria.navigation.api.state.NoOutput;
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput;

public final class SignUpOutputHandler implements Function2 {
    public final SignUpCoordinatorActivity $tmp0;
    public final int i;

    public SignUpOutputHandler(SignUpCoordinatorActivity signUpCoordinatorActivity, int i) {
        this.i = i;
        this.$tmp0 = signUpCoordinatorActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In each branch, getClass on the output throws a NullPointerException if the value is
        // null. intValue unboxes the second argument, which fails if that argument is null or not
        // a Number. Neither result is used.
        switch (this.i) {
            // Case 0 needs no data from the NoOutput; it only sends NavigateToUpdatePhoneAction.
            case 0:
                ((NoOutput) obj).getClass();
                ((Number) obj2).intValue();
                SignUpCoordinatorActivity signUpCoordinatorActivity = this.$tmp0;
                signUpCoordinatorActivity.getViewModel().sendEvent(NavigateToUpdatePhoneAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // The cast comes first, so passing another type when i is 1 throws a
                // ClassCastException.
                CardActivationCoordinatorOutput cardActivationOutput = (CardActivationCoordinatorOutput) obj;
                cardActivationOutput.getClass();
                ((Number) obj2).intValue();
                SignUpCoordinatorActivity signUpCoordinatorActivity2 = this.$tmp0;
                // Wraps the card-activation output in a HandleCardActivationOutput event for the
                // view model.
                signUpCoordinatorActivity2.getViewModel().sendEvent(new HandleCardActivationOutput(cardActivationOutput));
                return Unit.INSTANCE;
            // Any i other than 0 or 1 lands here and expects an UpdatePhoneCoordinatorOutput.
            default:
                UpdatePhoneCoordinatorOutput listItemModel = (UpdatePhoneCoordinatorOutput) obj;
                listItemModel.getClass();
                ((Number) obj2).intValue();
                SignUpCoordinatorActivity signUpCoordinatorActivity3 = this.$tmp0;
                signUpCoordinatorActivity3.getViewModel().sendEvent(new HandleUpdatePhoneOutput(listItemModel));
                return Unit.INSTANCE;
        }
    }
}
