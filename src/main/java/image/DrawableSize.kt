package image

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/** The drawable's width in pixels: its bitmap's for a BitmapDrawable, else its intrinsic width (-1 when it has none). */
val Drawable.width: Int
    get() = (this as? BitmapDrawable)?.bitmap?.width ?: intrinsicWidth

/** The drawable's height in pixels: its bitmap's for a BitmapDrawable, else its intrinsic height (-1 when it has none). */
val Drawable.height: Int
    get() = (this as? BitmapDrawable)?.bitmap?.height ?: intrinsicHeight
