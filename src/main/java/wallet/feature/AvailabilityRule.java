/*
 * One-value enum for availability rules, with entries built once from values().
 */
package wallet.feature;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum AvailabilityRule {
    ALWAYS_AVAILABLE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    AvailabilityRule() {
    }
}
