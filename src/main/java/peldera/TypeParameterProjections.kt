/*
 * Groups one type parameter with its in-projection and out-projection types so they can be passed
 * together.
 */
package peldera

import kotlin.reflect.jvm.internal.impl.types.KotlinType as v_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as S_2

private class TypeParameterProjections(
    val typeParameter: S_2,
    val inProjection: v_2,
    val outProjection: v_2
)
