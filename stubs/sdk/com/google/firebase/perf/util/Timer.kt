// Stand-in for the unserved Firebase Performance SDK (com.google.firebase.perf): only what the app's code names.
package com.google.firebase.perf.util

/** A point in time in microseconds [a]; [c] is the time from it to [end]. */
class Timer(@JvmField val a: Long) {
    fun c(end: Timer): Long = end.a - a
}
