package wallet.addcard.viewmodel;

import app.savings.ui.ComposeLambdaDispatcher;
import compose.ComposableLambdaImpl;

/**
 * Default spec is built once at class load and shared by all users; both flag constants are zero.
 */
public abstract class CardCoordinatorDefaults {
    public static final int DEFAULT_FLAGS = 0;
    public static final ComposableLambdaImpl defaultSpec;
    public static final int NO_FLAGS = 0;

    static {
        ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(new ComposeLambdaDispatcher(19), -1479040029, false);
        defaultSpec = composableLambdaImpl;
    }
}
