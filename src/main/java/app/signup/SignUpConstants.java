package app.signup;

import compose.ComposableLambda;

import app.coroutine.UpdatePhoneScreenLambda;

public abstract class SignUpConstants {

    /**
     * Built once when the class loads and shared by every use.
     */
    public static final ComposableLambda cache = new ComposableLambda(new UpdatePhoneScreenLambda(16), 1981516884, false);
    public static final int emptyState = 0;
    public static final int initialState = 0;
}
