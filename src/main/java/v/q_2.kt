package v

/**
 * R8's merged synthetic helpers (no library class has this name): unboxed enum values, held as
 * ordinal + 1 ([m] gives the ordinal, [o] the name of a camera2 CaptureSession.State value), and
 * outlined string building ([c], [j]).
 */
object q_2 {
    private val captureSessionStates = arrayOf(
        "UNINITIALIZED", "INITIALIZED", "GET_SURFACE", "OPENING", "OPENED", "CLOSED", "RELEASING", "RELEASED",
    )

    /** The ordinal of the unboxed enum value [value]. */
    @JvmStatic
    fun m(value: Int): Int = value - 1

    /** The name of the unboxed CaptureSession.State value [value]. */
    @JvmStatic
    fun o(value: Int): String = captureSessionStates.getOrElse(value - 1) { "null" }

    /** prefix + n + suffix. */
    @JvmStatic
    fun c(n: Int, prefix: String, suffix: String): String = prefix + n + suffix

    /** A builder holding the five parts in order. */
    @JvmStatic
    fun j(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)
}
