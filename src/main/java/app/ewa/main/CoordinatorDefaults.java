/*
 * Builds one composable lambda once, when the class initializes, and exposes it as defaultSpec,
 * along with two int constants that are both zero.
 */
package app.ewa.main;

import app.savings.ui.ComposeLambdaDispatcher;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CoordinatorDefaults {
    public static final int DEFAULT_FLAGS = 0;
    public static final ComposableLambda defaultSpec;
    public static final int NO_FLAGS = 0;

    static {
        // The int key identifies this lambda to Compose across recompositions, and false creates
        // it untracked.
        ComposableLambda composableLambdaImpl = ComposableLambdaKt.composableLambdaInstance(-1976899681, false, new ComposeLambdaDispatcher(18));
        defaultSpec = composableLambdaImpl;
    }
}
