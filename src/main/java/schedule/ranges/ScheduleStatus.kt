package schedule.ranges

/** Whether phone support can be offered: no schedule (DISABLED), open now, or closed now. */
enum class ScheduleStatus {
    DISABLED,
    AVAILABLE,
    UNAVAILABLE,
}
