/*
 * Holds two zero-valued int constants and one ComposableLambdaImpl. That lambda is built once in
 * the static initializer around an UpdatePhoneScreenLambda created with 25.
 */
package app.rewards;

import app.coroutine.UpdatePhoneScreenLambda;

public abstract class RewardsDefaults {
    public static final int DEFAULT_LIMIT = 0;
    public static final int NO_FLAGS = 0;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl rewardsStore;

    static {
        UpdatePhoneScreenLambda updateLambda = new UpdatePhoneScreenLambda(25);
        rewardsStore = new androidx.compose.runtime.internal.ComposableLambdaImpl(392184939, false, updateLambda);
    }
}
