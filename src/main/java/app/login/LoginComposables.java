package app.login;

public abstract class LoginComposables {
    public static final int stableFlag = 0;
    public static final int contentStableFlag = 0;
    public static final I0.d_2 contentLambda;
    static {
        final LoginLambda loginLambda = new LoginLambda(0);
        // Built once when the class loads, from LoginLambda kind 0.
        contentLambda = new I0.d_2(loginLambda, -2095335965, false);
    }
}
