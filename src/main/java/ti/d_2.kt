package ti

/** R8 factory over an SdkAdapter module (kinds 0 and 1); library code, its fields only. */
class d_2(@JvmField val a: Any?, @JvmField val b: Int)
