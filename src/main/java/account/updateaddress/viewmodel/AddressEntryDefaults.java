/*
 * Two zero constants and a composable lambda wrapping a RetryPolicy.
 */
package account.updateaddress.viewmodel;

import app.weltafen.coordinator.RetryPolicy;

public abstract class AddressEntryDefaults {
    public static final int DEFAULT_DELAY = 0;
    public static final int DEFAULT_RETRIES = 0;
    /**
     * Built once when the class loads, so every reader shares this one lambda instance.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl DEFAULT_CONFIG = new androidx.compose.runtime.internal.ComposableLambdaImpl(1659551515, false, new RetryPolicy(14));
}
