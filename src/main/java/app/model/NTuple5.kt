/*
 * Groups five untyped, nullable values with data-class equality, copy and destructuring.
 */
package app.model

data class NTuple5(
    val t1: Any?,
    val t2: Any?,
    val t3: Any?,
    val t4: Any?,
    val t5: Any?
)
