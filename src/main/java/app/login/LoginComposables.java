/*
 * Holds one composable lambda, built once when the class loads from a LoginLambda of kind 0, whose
 * branch calls FadeAnimation.
 */
package app.login;

public abstract class LoginComposables {
    public static final int stableFlag = 0;
    public static final int contentStableFlag = 0;
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda;
    static {
        final LoginLambda loginLambda = new LoginLambda(0);
        contentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2095335965, false, loginLambda);
    }
}
