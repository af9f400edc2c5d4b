/*
 * Pairs width and height dimensions; DEFAULT uses Dimension.DEFAULT for both.
 */
package app.size

data class Size(
    val width: Dimension,
    val height: Dimension,
) {
    companion object {
        val DEFAULT = Size(
            width = Dimension.DEFAULT,
            height = Dimension.DEFAULT,
        )
    }
}
