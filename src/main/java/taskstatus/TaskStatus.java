package taskstatus;

import Xl.Json;

import app.ui2.EnumUtils;
import Gm.EnumEntries;

public enum TaskStatus {
    @Json(name = "scheduled")
    SCHEDULED,
    @Json(name = "in_progress")
    IN_PROGRESS,
    @Json(name = "completed")
    COMPLETED,
    @Json(name = "verifying")
    VERIFYING,
    /**
     * The only constant without a Json name.
     */
    UNKNOWN;

    /**
     * The entry list is built once from values() at class load.
     */
    private static final EnumEntries entries = EnumUtils.enumEntries(values());

    private TaskStatus() {
    }
}
