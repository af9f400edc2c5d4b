package app.passcode2;

import app.branch.flow.CardActionState;
import app.branch.flow.ComposeUtils;
import Om.Function1;
import Om.Function2;
import zm.Unit;

/**
 * Variant 0 draws settingsContent; any other value draws settingsScreen. Both get the same state
 * and action callback.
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
        // The first argument must be a CardActionState or a ClassCastException is thrown;
        // changedValue is never read.
        CardActionState composer = (CardActionState) composerValue;
        switch (this.variant) {
            case 0: {
                int changed = ComposeUtils.changedFlags(1);
                PasscodeSettingsComposables.settingsContent(this.callback, this.viewModel, composer, changed);
                break;
            }
            default: {
                int changed = ComposeUtils.changedFlags(1);
                PasscodeSettingsComposables.settingsScreen(this.callback, this.viewModel, composer, changed);
                break;
            }
        }
        // Always returns Unit, whichever variant ran.
        return Unit.INSTANCE;
    }
}
