package app.ewa.main;

import app.savings.ui.ComposeLambdaDispatcher;
import compose.ComposableLambdaImpl;

/**
 * Default spec is built once at class load and shared; both flags are zero.
 */
public abstract class CoordinatorDefaults {
    public static final int DEFAULT_FLAGS = 0;
    public static final ComposableLambdaImpl defaultSpec;
    public static final int NO_FLAGS = 0;

    static {
        ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(new ComposeLambdaDispatcher(18), -1976899681, false);
        defaultSpec = composableLambdaImpl;
    }
}
