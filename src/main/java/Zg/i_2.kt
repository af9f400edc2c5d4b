package Zg

import android.graphics.Point
import android.graphics.Rect

/**
 * A detected barcode's data as ML Kit's internal barcode source gives it (R8 names): bounding
 * box [d], raw value [e], value type [f], format, corner points [i].
 */
interface i_2 {
    fun d(): Rect?

    fun e(): String?

    fun f(): Int

    fun getFormat(): Int

    fun i(): Array<Point>?
}
