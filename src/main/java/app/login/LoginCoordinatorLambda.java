package app.login;

import android.os.Bundle;

import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput;
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput;
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity;

/**
 * The log-in coordinator's fragment result callbacks: kind maps a screen's result (its output under
 * "output_key") to a view-model action. 0 welcome, 1 phone number entry, 2 passcode entry, 3 phone
 * code entry, any other kind the direct deposit takeover.
 */
public final class LoginCoordinatorLambda implements Function1<Bundle, Unit> {
    public final int kind;
    public final LoginCoordinatorActivity activity;
    public LoginCoordinatorLambda(final LoginCoordinatorActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final Unit invoke(final Bundle result) {
        final LoginCoordinatorViewModel viewModel = this.activity.getViewModel();
        switch (this.kind) {
            case 0: {
                // The welcome screen has a single output, Continue.
                viewModel.sendAction(WelcomeContinued.INSTANCE);
                break;
            }
            case 1: {
                viewModel.sendAction(new HandlePhoneNumberOutput((PhoneNumberEntryOutput) result.getParcelable("output_key")));
                break;
            }
            case 2: {
                viewModel.sendAction(new HandlePasscodeOutput((PasscodeEntryOutput) result.getParcelable("output_key")));
                break;
            }
            case 3: {
                viewModel.sendAction(new HandlePhoneCodeOutput((PhoneCodeEntryOutput) result.getParcelable("output_key")));
                break;
            }
            default: {
                // The takeover's only output is Finish.
                viewModel.sendAction(DirectDepositTakeOverFinished.INSTANCE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
