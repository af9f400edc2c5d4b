package account.model;



import app.ui2.EnumHelper;

public enum LifecycleStatus {
    ACTIVE,
    TERMINATED;

    /**
     * Entries are captured once at class load, in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumHelper.enumEntries(values());

    LifecycleStatus() {}
}
