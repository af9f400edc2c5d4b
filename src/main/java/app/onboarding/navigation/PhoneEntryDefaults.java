/*
 * Shared constants: two int defaults of 0 and one composable lambda created once in the static
 * initializer and reused by every reader.
 */
package app.onboarding.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.coroutine.UpdatePhoneScreenLambda;

public abstract class PhoneEntryDefaults {
    /**
     * Compile-time constants are copied into callers, so changing them needs those callers
     * recompiled.
     */
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_LIMIT = 0;
    public static final ComposableLambda DEFAULT_LAMBDA;

    static {
        UpdatePhoneScreenLambda updatePhoneScreenLambda = new UpdatePhoneScreenLambda(17);
        DEFAULT_LAMBDA = ComposableLambdaKt.composableLambdaInstance(-308923545, false, updatePhoneScreenLambda);
    }
}
