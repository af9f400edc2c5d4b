package wallet.feature;

import app.ui2.EnumEntryLists;
import enums.EnumEntryList;

public enum AccessibilityFeature {
    IS_HANDICAP_ACCESSIBLE;

    /**
     * Built once from values(), so it reflects constants in declaration order.
     */
    private static final EnumEntryList entries = EnumEntryLists.of(values());

    AccessibilityFeature() {
    }
}
