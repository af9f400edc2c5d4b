package account.model;

import Gm.EnumEntries;

import app.ui2.EnumHelper;

/**
 * Shares STANDARD and PAYCARD names with CardType, as a separate type.
 */
public enum CardTier {
    STANDARD,
    PAYCARD,
    MINOR;

    private static final EnumEntries $ENTRIES = EnumHelper.enumEntries(values());

    CardTier() {}
}
