package app.tracking

import app.initializer.InAppModule

/**
 * A comparator picked by kind. Kind 1 orders start-up modules (InAppModule) by their type's
 * declaration order, so logging and crash reporting start before the SDKs that log through them.
 */
class TrackingSortKey(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        1 -> (a as InAppModule).type.ordinal.compareTo((b as InAppModule).type.ordinal)
        else -> throw IllegalStateException("No ordering for kind $kind")
    }
}
