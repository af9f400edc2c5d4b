package o0

/** R8 factory over a provider (kind 7 in SdkAdapter); library code, its fields only. */
class A0_2(@JvmField val a: Any?, @JvmField val b: Int)
