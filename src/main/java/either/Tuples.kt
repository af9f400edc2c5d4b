package either

/** Two results kept together, under the name the home coordinator uses: Kotlin's Pair. */
typealias Tuple2<A, B> = Pair<A, B>

/** Three results kept together, under the name the home coordinator uses: Kotlin's Triple. */
typealias Tuple3<A, B, C> = Triple<A, B, C>
