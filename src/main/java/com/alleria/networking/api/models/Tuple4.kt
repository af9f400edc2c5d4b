package com.alleria.networking.api.models

/** Four values carried together, e.g. the results of four requests run side by side. */
data class Tuple4<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
