package Hh

import android.os.Binder

/** The binder a Play services call hands its [a] callback to (R8 copy). */
class c_2(@JvmField val a: J2.e_2) : Binder()
