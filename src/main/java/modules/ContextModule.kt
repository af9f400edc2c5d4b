package modules

import android.content.Context

/**
 * The module of an SDK's component that provides its [context] (SdkAdapter type 6 wraps it and
 * reads it as [a]; R8 name A1.a_2).
 */
open class ContextModule(@JvmField val context: Context) {
    val a: Context
        get() = context
}
