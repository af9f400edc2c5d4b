package wallet.feature;

import app.ui2.EnumEntryLists;
import enums.EnumEntryList;

public enum NetworkFeature {
    ALLPOINT_PREPAID,
    ALL_SURCHARGE_FREE;

    /**
     * Built once from values(); the list keeps declaration order of the constants.
     */
    private static final EnumEntryList entries = EnumEntryLists.of(values());

    NetworkFeature() {
    }
}
