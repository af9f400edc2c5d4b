/*
 * Two zero-valued int constants for card activation UI, plus one composable lambda built at class
 * load.
 */
package app.cardactivation;

import blocks.ComposableBlock;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CardActivationDefaults {
    public static final int zeroDp = 0;
    public static final int zeroOffset = 0;

    static {
        // The static block runs once, so every reader of defaultSpec gets this same instance,
        // created with tracking turned off.
        ComposableBlock block = new ComposableBlock(29);
        defaultSpec = ComposableLambdaKt.composableLambdaInstance(-534737280, false, block);
    }
    public static final ComposableLambda defaultSpec;
}
