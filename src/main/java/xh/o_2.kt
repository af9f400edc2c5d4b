package xh

/** Parcel helpers of the proxy (R8 copy); SdkAdapter only reads [a], for the class's initialisation. */
object o_2 {
    @JvmField
    val a: Any? = null
}
