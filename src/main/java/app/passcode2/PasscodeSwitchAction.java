package app.passcode2;

import androidx.compose.runtime.Composer;
import app.branch.flow.ComposeUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import passcode.PasscodeSettingsScreenKt;

/**
 * Variant 0 draws the settings content, any other value the settings screen: both are
 * PasscodeSettingsScreen, the one passcode settings composable. Both get the same state and action
 * callback.
 */
public final class PasscodeSwitchAction implements Function2 {
    public final int variant;
    public final Function1 viewModel;
    public final PasscodeSettingsViewState callback;

    // flags is not kept; the composables are always invoked with changedFlags(1)
    public PasscodeSwitchAction(PasscodeSettingsViewState state, Function1 onAction, int flags, int variant) {
        this.variant = variant;
        this.callback = state;
        this.viewModel = onAction;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // The first argument must be a Composer or a ClassCastException is thrown;
        // changedValue is never read.
        Composer composer = (Composer) composerValue;
        switch (this.variant) {
            case 0: {
                int changed = ComposeUtils.changedFlags(1);
                PasscodeSettingsScreenKt.PasscodeSettingsScreen(this.callback, this.viewModel, composer, changed);
                break;
            }
            default: {
                int changed = ComposeUtils.changedFlags(1);
                PasscodeSettingsScreenKt.PasscodeSettingsScreen(this.callback, this.viewModel, composer, changed);
                break;
            }
        }
        // Always returns Unit, whichever variant ran.
        return Unit.INSTANCE;
    }
}
