package animation

/** The values a [VectorizedDecaySpec] animates: Compose's animation vectors. */
typealias LazyStringValue = androidx.compose.animation.core.AnimationVector
