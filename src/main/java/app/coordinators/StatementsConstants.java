/*
 * Holds two zero constants and one shared ComposableLambda. The lambda is built once when the
 * class loads, with key 1609004736 and tracking off, and wraps a ComposableSpec made with 25.
 */
package app.coordinators;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StatementsConstants {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MODE = 0;
    public static final ComposableLambda sharedCache;

    static {
        specs.ComposableSpec spec = new specs.ComposableSpec(25);
        sharedCache = ComposableLambdaKt.composableLambdaInstance(1609004736, false, spec);
    }
}
