package app.ui2

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass

// Shifting by 16384 before truncating makes the cast round correctly for negative values too
fun Float.ceilToInt(): Int {
    // Adding just under one before truncating: 2.0f gives 2, 2.1f gives 3.
    return (this + 16384.999999999996).toInt() - 16384
}

fun Float.floorToInt(): Int {
    return (this + 16384.0).toInt() - 16384
}

/** The class a contextual descriptor captured, also through a nullable wrapper (kotlinx-serialization's capturedKClass). */
@OptIn(ExperimentalSerializationApi::class)
fun SerialDescriptor.describedClassOrNull(): KClass<*>? {
    return capturedKClass
}
