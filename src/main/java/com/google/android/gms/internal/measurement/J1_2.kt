package com.google.android.gms.internal.measurement

/**
 * R8-merged builder; [kind] 14 is the connection banner item's builder (CoordinatorStateReducer):
 * [b] the state listener, [c] the click listener, [d] the banner state. Other callers' constructors
 * (EffectHandler, DelegatingAdapter) are not supplied here.
 */
class J1_2(val kind: Int) {
    var b: Any? = null
    var c: Any? = null
    var d: Any? = null
}
