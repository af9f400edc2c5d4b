package No

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.TripleSerializer

/**
 * kotlinx-serialization's serializer of Triple under the name R8 gave it (the library keeps that
 * class internal): [a], [b] and [c] serialize the three values; the work is handed to the
 * library's public TripleSerializer.
 */
class h0_2<A, B, C>(
    val a: KSerializer<A>,
    val b: KSerializer<B>,
    val c: KSerializer<C>,
) : KSerializer<Triple<A, B, C>> by TripleSerializer(a, b, c)
