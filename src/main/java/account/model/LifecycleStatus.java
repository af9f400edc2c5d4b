package account.model;

import Gm.EnumEntries;

import app.ui2.EnumHelper;

public enum LifecycleStatus {
    ACTIVE,
    TERMINATED;

    /**
     * Entries are captured once at class load, in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumHelper.enumEntries(values());

    LifecycleStatus() {}
}
