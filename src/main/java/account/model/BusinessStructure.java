/*
 * Lists four business structures and exposes them as a Kotlin EnumEntries list, built once from
 * values() when the class loads.
 */
package account.model;



import kotlin.enums.EnumEntriesKt;

public enum BusinessStructure {
    SOLE_PROPRIETOR,
    LLC,
    CORP,
    PARTNERSHIP;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    BusinessStructure() {}
}
