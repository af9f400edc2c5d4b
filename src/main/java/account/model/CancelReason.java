package account.model;



import app.ui2.EnumHelper;

public enum CancelReason {
    USER_REQUESTED;

    /**
     * Entries are captured once at class load; currently one constant.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumHelper.enumEntries(values());

    CancelReason() {}
}
