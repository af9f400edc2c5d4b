package app.ui3

import app.model.NTuple2
import app.model.NTuple3
import app.model.NTuple4
import app.model.NTuple5

/**
 * Builds the untyped tuples of [app.model] by adding one value at the end of a smaller tuple, in
 * the order the values were produced. The several names are those the callers use.
 */
object TupleFactory {
    @JvmStatic
    fun pairOf(first: Any?, second: Any?): NTuple2 = NTuple2(first, second)

    @JvmStatic
    fun tripleOf(pair: NTuple2, third: Any?): NTuple3 = NTuple3(pair.t1, pair.t2, third)

    @JvmStatic
    fun createTriple(pair: NTuple2, third: Any?): NTuple3 = tripleOf(pair, third)

    /** The pair with [third] added: three values. */
    @JvmStatic
    fun createPair(pair: NTuple2, third: Any?): NTuple3 = tripleOf(pair, third)

    @JvmStatic
    fun quadOf(triple: NTuple3, fourth: Any?): NTuple4 = NTuple4(triple.t1, triple.t2, triple.t3, fourth)

    @JvmStatic
    fun createQuad(triple: NTuple3, fourth: Any?): NTuple4 = quadOf(triple, fourth)

    @JvmStatic
    fun createQuint(quad: NTuple4, fifth: Any?): NTuple5 = NTuple5(quad.t1, quad.t2, quad.t3, quad.t4, fifth)

    /** A Kotlin pair with [third] added: a typed triple. */
    @JvmStatic
    fun <A, B, C> append(pair: Pair<A, B>, third: C): Triple<A, B, C> = Triple(pair.first, pair.second, third)
}
