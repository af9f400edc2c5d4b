/*
 * Shared sign-up constants: zero enter and exit resources, and one defaultTransition built once at
 * class load from ComposableContentLambda(0).
 */
package app.weltafen.coordinator;

public abstract class SignUpDefaults {
    public static final int defaultEnterRes = 0;
    public static final int defaultExitRes = 0;
    public static final I0.d_2 defaultTransition;

    static {
        ComposableContentLambda lambda = new ComposableContentLambda(0);
        defaultTransition = new I0.d_2(lambda, -885872307, false);
    }
}
