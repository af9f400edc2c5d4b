// Stand-in for the unserved Firebase Performance SDK (com.google.firebase.perf): only what the app's code names.
package com.google.firebase.perf.metrics

import com.google.firebase.perf.util.Timer
import java.util.concurrent.ConcurrentHashMap

/**
 * A custom trace (R8 field names as app.codeinput.SdkAdapter reads them): name [d], start [k] and
 * end [l] times, counters [e_3], subtraces [h], custom [attributes] and the sessions [g] it ran
 * in (also the lock of that list).
 */
class Trace(@JvmField val d: String, @JvmField val k: Timer, @JvmField var l: Timer) {
    @JvmField
    val e_3: MutableMap<String, Counter> = ConcurrentHashMap()

    @JvmField
    val h: MutableList<Trace> = ArrayList()

    val attributes: MutableMap<String, String> = ConcurrentHashMap()

    @JvmField
    val g: MutableList<zj.a_2?> = ArrayList()
}
