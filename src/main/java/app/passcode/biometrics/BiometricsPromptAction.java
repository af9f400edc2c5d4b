/*
 * Sends a HandleBiometricsPromptResult effect to the PasscodeEntryViewModel of the held activity.
 * switching_field 0 sends success true, and every other value sends false. The view model is taken
 * from the activity's viewModel holder through getValue on each invoke, and invoke returns Unit
 * either way.
 */
package app.passcode.biometrics;

import com.alleria.passcodebiometrics.impl.coordinator.PasscodeBiometricsCoordinatorActivity;

public final class BiometricsPromptAction implements kotlin.jvm.functions.Function0<Object> {
    public final PasscodeBiometricsCoordinatorActivity $tmp0_rcvr;
    public final int switching_field;

    @Override
    public final Object invoke() {
        PasscodeBiometricsCoordinatorActivity passcodeBiometricsCoordinatorActivity = this.$tmp0_rcvr;
        switch (this.switching_field) {
            case 0:
                {
                    boolean isActive = PasscodeBiometricsCoordinatorActivity.isActive;
                    ((PasscodeEntryViewModel) passcodeBiometricsCoordinatorActivity.viewModel.getValue()).launchEffect(new HandleBiometricsPromptResult(true));
                    break;
                }
            default:
                {
                    boolean isActive = PasscodeBiometricsCoordinatorActivity.isActive;
                    ((PasscodeEntryViewModel) passcodeBiometricsCoordinatorActivity.viewModel.getValue()).launchEffect(new HandleBiometricsPromptResult(false));
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * switching_field is final, so each instance always sends the same result: for example, 0
     * gives true and 1 gives false.
     */
    public BiometricsPromptAction(PasscodeBiometricsCoordinatorActivity passcodeBiometricsCoordinatorActivity, int switchingField) {
        this.switching_field = switchingField;
        this.$tmp0_rcvr = passcodeBiometricsCoordinatorActivity;
    }
}
