/*
 * Single-constant enum of accessibility features, with entries built once from values().
 */
package wallet.feature;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum AccessibilityFeature {
    IS_HANDICAP_ACCESSIBLE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    AccessibilityFeature() {
    }
}
