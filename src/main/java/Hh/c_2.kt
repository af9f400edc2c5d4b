package Hh

import android.os.Binder
import com.google.android.gms.common.api.internal.ListenerHolder

/** The binder a Play services call hands its [a] callback to (R8 copy). */
class c_2(@JvmField val a: ListenerHolder<Any?>) : Binder()
