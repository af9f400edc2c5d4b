/*
 * Two card types, with an entries list built once from values().
 */
package account.model;



import kotlin.enums.EnumEntriesKt;

public enum CardType {
    STANDARD,
    PAYCARD;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    CardType() {}
}
