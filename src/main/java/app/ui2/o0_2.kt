package app.ui2

/** CameraX's logger (R8 name): [i] logs a warning with its throwable. */
object o0_2 {
    @JvmStatic
    fun i(tag: String, message: String, throwable: Throwable) = androidx.camera.core.Logger.w(tag, message, throwable)
}
