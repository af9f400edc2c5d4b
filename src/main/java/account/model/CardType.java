package account.model;



import app.ui2.EnumHelper;

/**
 * Shares constant names with CardTier, but the two types are not interchangeable.
 */
public enum CardType {
    STANDARD,
    PAYCARD;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumHelper.enumEntries(values());

    CardType() {}
}
