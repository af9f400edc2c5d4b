/*
 * Active or terminated lifecycle state, with entries built once from values().
 */
package account.model;



import kotlin.enums.EnumEntriesKt;

public enum LifecycleStatus {
    ACTIVE,
    TERMINATED;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    LifecycleStatus() {}
}
