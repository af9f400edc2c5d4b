package account.model;



import app.ui2.EnumHelper;

public enum CustomerType {
    CONSUMER,
    BUSINESS;

    /**
     * Entries are captured once at class load, in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumHelper.enumEntries(values());

    CustomerType() {}
}
