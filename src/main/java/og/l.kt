package og

/** CameraX's compat wrapper of a capture session (R8 copy): the session [a] and its handler [b]. */
class l {
    @JvmField
    var a: android.hardware.camera2.CameraCaptureSession? = null

    @JvmField
    var b: Any? = null
}
