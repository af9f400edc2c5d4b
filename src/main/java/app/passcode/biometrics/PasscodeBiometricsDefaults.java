package app.passcode.biometrics;

import app.savings.ui.ComposeLambdaDispatcher;

/**
 * Static defaults. defaultState is created once, when the class initializes.
 */
public abstract class PasscodeBiometricsDefaults {
    public static final int STATE_ACTIVE = 0;
    public static final int STATE_IDLE = 0;
    public static final I0.d_2 defaultState = new I0.d_2(new ComposeLambdaDispatcher(11), -1894108308, false);
}
