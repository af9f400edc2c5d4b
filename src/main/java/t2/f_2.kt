package t2

/** The framework node provider of an accessibility node provider compat (R8 copy), over [a]. */
class f_2(@JvmField val a: Any?)
