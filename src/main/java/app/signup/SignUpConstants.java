/*
 * Holds a cached composable lambda built from UpdatePhoneScreenLambda and two state constants,
 * both zero.
 */
package app.signup;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.coroutine.UpdatePhoneScreenLambda;

public abstract class SignUpConstants {

    /**
     * Created once when the class loads, so every use shares one instance.
     */
    public static final ComposableLambda cache = ComposableLambdaKt.composableLambdaInstance(1981516884, false, new UpdatePhoneScreenLambda(16));
    public static final int emptyState = 0;
    public static final int initialState = 0;
}
