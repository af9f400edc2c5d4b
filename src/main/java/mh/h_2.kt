package mh

/** R8 class of two values (a module or client [a], a provider or fallback [b]); library code, its fields only. */
class h_2(@JvmField val a: Any?, @JvmField val b: Any?)
