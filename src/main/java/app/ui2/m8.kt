package app.ui2

import android.graphics.Point

/** A barcode as ML Kit's parcel carries it (R8 name): format [a], raw value [c], corner points [e], value type [f]. */
interface m8 {
    val a: Int
    val c: String?
    val e: Array<Point>?
    val f: Int
}
