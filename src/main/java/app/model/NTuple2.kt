/*
 * Groups two untyped, nullable values with data-class equality, copy and destructuring.
 */
package app.model

data class NTuple2(
    val t1: Any?,
    val t2: Any?
)
