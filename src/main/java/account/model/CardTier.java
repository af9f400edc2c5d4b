package account.model;



import app.ui2.EnumHelper;

/**
 * Shares STANDARD and PAYCARD names with CardType, as a separate type.
 */
public enum CardTier {
    STANDARD,
    PAYCARD,
    MINOR;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumHelper.enumEntries(values());

    CardTier() {}
}
