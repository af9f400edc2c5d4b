// Stand-in for the unserved Firebase Performance SDK (com.google.firebase.perf): only what the app's code names.
package com.google.firebase.perf.metrics

import java.util.concurrent.atomic.AtomicLong

/** A named counter of a trace: name [a], count [b]. */
class Counter(@JvmField val a: String) {
    @JvmField
    val b: AtomicLong = AtomicLong()
}
