/*
 * Static defaults: two zero ints and one composable lambda, built once when the class initializes
 * and shared by all readers.
 */
package account.updateemail.viewmodel;

import app.weltafen.coordinator.e0_2;

public abstract class UpdateEmailDefaults {
    public static final int defaultFlags = 0;
    public static final int defaultRequestCode = 0;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    static {
        e0_2 lambda = new e0_2(29);
        content = new androidx.compose.runtime.internal.ComposableLambdaImpl(769990467, false, lambda);
    }
}
