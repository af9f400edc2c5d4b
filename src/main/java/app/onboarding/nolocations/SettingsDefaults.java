package app.onboarding.nolocations;

import app.weltafen.coordinator.SettingsLambda;

/**
 * Holds shared constants only; being abstract, it cannot be instantiated.
 */
public abstract class SettingsDefaults {

    public static final int defaultFlagA = 0;
    public static final int defaultFlagB = 0;

    /**
     * Composable lambda created once and shared by every composition.
     */
    public static final I0.d_2 settingsStore = new I0.d_2(
            new SettingsLambda(21), -250125293, false);

}
