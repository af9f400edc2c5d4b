/*
 * A single cancel reason, with its entries list built once from values().
 */
package account.model;



import kotlin.enums.EnumEntriesKt;

public enum CancelReason {
    USER_REQUESTED;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    CancelReason() {}
}
