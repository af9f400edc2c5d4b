package account.flow;

import com.alleria.transactiondetails.impl.details.TransactionDetailsComposables2;

public abstract class TransactionDetailsConfig {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MODE = 0;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl config;

    static {
        // Created once during class initialization and shared by every reader of config.
        TransactionDetailsComposables2 transactionDetailsComposables2 = new TransactionDetailsComposables2(17);
        config = new androidx.compose.runtime.internal.ComposableLambdaImpl(2118861462, false, transactionDetailsComposables2);
    }
}
