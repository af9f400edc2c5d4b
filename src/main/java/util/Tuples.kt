@file:JvmName("Tuples")

package util

/** The two values as a Pair. */
fun <A, B> tupleOf(first: A, second: B): Pair<A, B> = Pair(first, second)

/** The pair with [third] added as its third value. */
fun <A, B, C> withThird(pair: Pair<A, B>, third: C): Triple<A, B, C> = Triple(pair.first, pair.second, third)

/** The pair with [third] added as its third value (the same as withThird). */
fun <A, B, C> toTriple(pair: Pair<A, B>, third: C): Triple<A, B, C> = withThird(pair, third)

/** [value] when [condition] is true, else null. */
fun <T> valueIf(condition: Boolean, value: T): T? = if (condition) value else null

/** The pair with [third] added as its third value (the same as withThird). */
fun <A, B, C> combine(pair: Pair<A, B>, third: C): Triple<A, B, C> = withThird(pair, third)
