package account.model;



import app.ui2.EnumHelper;

public enum WalletProvider {
    APPLE_PAY,
    ANDROID_PAY;

    /**
     * Entries are captured once at class load, in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumHelper.enumEntries(values());

    WalletProvider() {}
}
