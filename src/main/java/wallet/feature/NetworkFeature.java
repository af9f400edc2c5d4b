/*
 * Two network feature constants, with entries built from values() when the class loads.
 */
package wallet.feature;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum NetworkFeature {
    ALLPOINT_PREPAID,
    ALL_SURCHARGE_FREE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    NetworkFeature() {
    }
}
