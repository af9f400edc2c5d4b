/*
 * Three card tiers, with an entries list built once from values().
 */
package account.model;



import kotlin.enums.EnumEntriesKt;

public enum CardTier {
    STANDARD,
    PAYCARD,
    MINOR;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    CardTier() {}
}
