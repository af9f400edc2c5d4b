package wallet.feature;

import app.ui2.EnumEntryLists;
import enums.EnumEntryList;

public enum AvailabilityRule {
    ALWAYS_AVAILABLE;

    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntryList entries = EnumEntryLists.of(values());

    AvailabilityRule() {
    }
}
