package account.model;



import app.ui2.EnumHelper;

public enum ClosureStatus {
    PENDING_CLOSURE,
    CLOSED;

    /**
     * Entries are captured once at class load, in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumHelper.enumEntries(values());

    ClosureStatus() {}
}
