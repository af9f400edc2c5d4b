package app.login;

import app.connectedaccounts.ConnectedAccountsState;
import app.detail.DetailType;
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput;
import app.reflection.bridge.OnboardingListener;
import surface.SurfaceTokens;

import Om.k_2;

import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity;

import zm.A_2;

/**
 * kind maps the callback argument to a view-model event. The argument must be of the type that
 * case casts to, or a ClassCastException is thrown.
 */
public final class LoginCoordinatorLambda implements k_2 {
    public final int kind;
    public final LoginCoordinatorActivity activity;
    public LoginCoordinatorLambda(final LoginCoordinatorActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final A_2 instance = A_2.a;
        final LoginCoordinatorActivity activity = this.activity;
        switch (kind) {
            case 3: {
                final ConnectedAccountsState connectedAccountsState = (ConnectedAccountsState)o;
                int defaultIndex = LoginCoordinatorActivity.defaultIndex;
                activity.getViewModel().dispatchEvent(new DisconnectAccountOutput(connectedAccountsState));
                break;
            }
            case 2: {
                final PasscodeEntryOutput passcodeEntryOutput = (PasscodeEntryOutput)o;
                int defaultIndex2 = LoginCoordinatorActivity.defaultIndex;
                activity.getViewModel().dispatchEvent(new DetailsAction(passcodeEntryOutput));
                break;
            }
            case 1: {
                final OnboardingListener onboardingListener = (OnboardingListener)o;
                int defaultIndex3 = LoginCoordinatorActivity.defaultIndex;
                activity.getViewModel().dispatchEvent(new ErrorAction(onboardingListener));
                break;
            }
            case 0: {
                final DetailType detailType = (DetailType)o;
                int defaultIndex4 = LoginCoordinatorActivity.defaultIndex;
                // Case 0 sends the shared OutputEffect whatever DetailType arrives. The cast only
                // checks the type.
                activity.getViewModel().dispatchEvent(OutputEffect.INSTANCE);
                break;
            }
            default: {
                // Any kind other than 0 to 3 treats the argument as SurfaceTokens.
                final SurfaceTokens surfaceTokens = (SurfaceTokens)o;
                int defaultIndex5 = LoginCoordinatorActivity.defaultIndex;
                activity.getViewModel().dispatchEvent(new ConfirmationCompanion(surfaceTokens));
                break;
            }
        }
        // Always returns A_2.a, whichever kind ran.
        return instance;
    }
}
