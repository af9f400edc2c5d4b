package extensions

/** The pair with [third] appended: (first, second, third). */
operator fun <A, B, C> Pair<A, B>.plus(third: C): Triple<A, B, C> = Triple(first, second, third)
