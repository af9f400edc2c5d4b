/*
 * Groups three untyped, nullable values with data-class equality, copy and destructuring.
 */
package app.model

data class NTuple3(
    val t1: Any?,
    val t2: Any?,
    val t3: Any?
)
