package account.model;

import Gm.EnumEntries;

import app.ui2.EnumHelper;

public enum ClosureStatus {
    PENDING_CLOSURE,
    CLOSED;

    /**
     * Entries are captured once at class load, in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumHelper.enumEntries(values());

    ClosureStatus() {}
}
