package Dj

/**
 * Builder of a Firebase Performance trace metric (R8 copy of TraceMetric.Builder; the SDK is not
 * served): name [r], client start time [p] and duration [q] in microseconds, counters [n],
 * subtraces [k], custom attributes [m], sessions [h]; [build] gives the metric.
 */
class S_2 private constructor() {
    var name: String? = null
    var clientStartTimeUs: Long = 0
    var durationUs: Long = 0
    val counters: MutableMap<String, Long> = LinkedHashMap()
    val subtraces: MutableList<S_2> = ArrayList()
    val customAttributes: MutableMap<String, String> = LinkedHashMap()
    val perfSessions: MutableList<Any?> = ArrayList()

    fun r(name: String): S_2 = apply { this.name = name }

    fun p(clientStartTimeUs: Long): S_2 = apply { this.clientStartTimeUs = clientStartTimeUs }

    fun q(durationUs: Long): S_2 = apply { this.durationUs = durationUs }

    fun n(count: Long, name: String): S_2 = apply { counters[name] = count }

    fun k(subtrace: S_2): S_2 = apply { subtraces.add(subtrace) }

    fun m(attributes: Map<String, String>): S_2 = apply { customAttributes.putAll(attributes) }

    fun h(sessions: List<Any?>): S_2 = apply { perfSessions.addAll(sessions) }

    fun build(): S_2 = this

    companion object {
        @JvmStatic
        fun z(): S_2 = S_2()
    }
}
