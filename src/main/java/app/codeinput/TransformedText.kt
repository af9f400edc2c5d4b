/*
 * Holds a formatted string and two integer lists, originalToTransformed and transformedToOriginal;
 * toString labels its output Transformation rather than TransformedText.
 */
package app.codeinput

data class TransformedText(
    val formatted: String?,
    val originalToTransformed: ArrayList<Int>,
    val transformedToOriginal: ArrayList<Int>
) {
    override fun toString(): String =
        "Transformation(formatted=" + formatted + ", originalToTransformed=" + originalToTransformed +
            ", transformedToOriginal=" + transformedToOriginal + ")"
}
