/*
 * Holds two composable lambdas created once when the class loads. Each has its own fixed key and
 * an UpdatePhoneScreenLambda built with argument 4 or 5, and both int constants are zero.
 */
package app.home.coordinator;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.coroutine.UpdatePhoneScreenLambda;

public abstract class DefaultStyles {
    public static final int primaryFlags = 0;
    public static final int secondaryFlags = 0;
    public static final ComposableLambda primaryStyle = ComposableLambdaKt.composableLambdaInstance(-769476927, false, new UpdatePhoneScreenLambda(4));
    public static final ComposableLambda secondaryStyle = ComposableLambdaKt.composableLambdaInstance(507148784, false, new UpdatePhoneScreenLambda(5));
}
