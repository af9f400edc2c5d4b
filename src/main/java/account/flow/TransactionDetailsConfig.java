/*
 * Holds one shared composable lambda, built once when the class is initialized, plus two int
 * constants set to zero.
 */
package account.flow;

import com.alleria.transactiondetails.impl.details.TransactionDetailsComposables;

public abstract class TransactionDetailsConfig {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MODE = 0;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl config;

    static {
        TransactionDetailsComposables transactionDetailsComposables2 = new TransactionDetailsComposables(17);
        // Built in the static initializer, so every reader of config gets the same lambda
        // instance.
        config = new androidx.compose.runtime.internal.ComposableLambdaImpl(2118861462, false, transactionDetailsComposables2);
    }
}
