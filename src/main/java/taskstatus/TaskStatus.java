/*
 * Task states read from JSON through Moshi, with each named constant mapped to a snake-case wire
 * string.
 */
package taskstatus;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum TaskStatus {
    @Json(name = "scheduled")
    SCHEDULED,
    @Json(name = "in_progress")
    IN_PROGRESS,
    @Json(name = "completed")
    COMPLETED,
    @Json(name = "verifying")
    VERIFYING,
    UNKNOWN;

    /**
     * Caches the constants once as an EnumEntries list.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private TaskStatus() {
    }
}
