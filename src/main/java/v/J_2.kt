package v

/**
 * CameraX camera2's capture session (R8 copy; package-private in the served library): session
 * lock [a], session opener [d], [d] to finish closing, state [i] (an unboxed State: ordinal + 1).
 */
interface J_2 {
    val a: Any
    val d: Opener
    val i: Int

    fun d()

    /** Stops the opener ([q]). */
    interface Opener {
        fun q()
    }
}
