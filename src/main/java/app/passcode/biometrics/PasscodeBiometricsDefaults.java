/*
 * Static holder for two int constants, both set to 0, and for a ComposableLambda created once at
 * class load from ComposeLambdaDispatcher(11), with a fixed key and tracking off.
 */
package app.passcode.biometrics;

import app.savings.ui.ComposeLambdaDispatcher;

public abstract class PasscodeBiometricsDefaults {
    public static final int STATE_ACTIVE = 0;
    public static final int STATE_IDLE = 0;
    public static final androidx.compose.runtime.internal.ComposableLambda defaultState = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1894108308, false, new ComposeLambdaDispatcher(11));
}
