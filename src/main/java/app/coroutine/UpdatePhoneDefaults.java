/*
 * Holds static values for the update phone screen, including SupportLink, a composable lambda
 * created once when the class loads.
 */
package app.coroutine;

public abstract class UpdatePhoneDefaults {
    public static final int mapCapacity = 0;
    public static final int audioPrecision = 0;
    public static final androidx.compose.runtime.internal.ComposableLambda SupportLink = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-193144103, false, new UpdatePhoneScreenLambda(0));
}
