package zj

/** A Firebase Performance session a trace ran in (R8 copy of PerfSession). */
class a_2 {
    companion object {
        /** The sessions to attach to a trace metric, or null when there are none. */
        @JvmStatic
        fun b(sessions: List<a_2>): Array<Any?>? = if (sessions.isEmpty()) null else sessions.toTypedArray<Any?>()
    }
}
