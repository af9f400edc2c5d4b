/*
 * Closure states, pending or closed, with entries built once from values().
 */
package account.model;



import kotlin.enums.EnumEntriesKt;

public enum ClosureStatus {
    PENDING_CLOSURE,
    CLOSED;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ClosureStatus() {}
}
