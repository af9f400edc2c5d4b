package account.model;

import Gm.EnumEntries;

import app.ui2.EnumHelper;

/**
 * Shares constant names with CardTier, but the two types are not interchangeable.
 */
public enum CardType {
    STANDARD,
    PAYCARD;

    private static final EnumEntries $ENTRIES = EnumHelper.enumEntries(values());

    CardType() {}
}
