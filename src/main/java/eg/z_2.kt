package eg

/** CameraX's compat wrapper of a camera device (R8 copy): the device [a] and its handler [b]. */
open class z_2 {
    @JvmField
    var a: android.hardware.camera2.CameraDevice? = null

    @JvmField
    var b: Any? = null
}
