/*
 * Copies the four edges of a Rect into immutable ints when constructed, so later changes to that
 * Rect leave it untouched, and rebuilds a Rect from them on demand; equality, hashing and the
 * printed form all use only those edges.
 */
package app.core

import android.graphics.Rect

/**
 * Rectangle edges held as plain ints, convertible back to a [Rect].
 */
class Bounds(source: Rect) {
    val left = source.left
    val top = source.top
    val right = source.right
    val bottom = source.bottom

    /**
     * Builds a new Rect on each call.
     */
    fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Bounds

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return "${javaClass.simpleName} { [$left,$top,$right,$bottom] }"
    }


}
