package app.ui2

// Shifting by 16384 before truncating makes the cast round correctly for negative values too
fun Float.ceilToInt(): Int {
    // Adding just under one before truncating: 2.0f gives 2, 2.1f gives 3.
    return (this + 16384.999999999996).toInt() - 16384
}

fun Float.floorToInt(): Int {
    return (this + 16384.0).toInt() - 16384
}

fun Lo.g_2.describedClassOrNull(): Vm.d_2<*>? {
    if (this is Lo.b_2) {
        return b
    }
    if (this is No.c0_2) {
        return a.describedClassOrNull()
    }
    return null
}
