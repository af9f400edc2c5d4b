/*
 * Standalone helpers with no shared state. They insert or remove a key-value pair in a flat array,
 * convert a drawable to a bitmap (reusing the drawable's own bitmap where possible), let a
 * Function0 act as a read-only property delegate, and pull a five-bit field out of an Int.
 */
package util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.size.Scale
import app.size.Size
import app.ui3.SizeCalculator
import kotlin.jvm.functions.Function0 as ValueFactory
import image.height
import image.width
import kotlin.math.roundToInt
import kotlin.reflect.KProperty

/**
 * Returns a new array two slots longer. For example, [a,b,c,d] with index 2 gives
 * [a,b,key,value,c,d]. An index outside 0..size makes copyInto throw IndexOutOfBoundsException.
 */
fun Array<Any?>.insertPair(index: Int, key: Any?, value: Any?): Array<Any?> {
  val copy = arrayOfNulls<Any?>(this.size + 2)
  this.copyInto(copy, endIndex = index)
  this.copyInto(copy, destinationOffset = index + 2, startIndex = index, endIndex = this.size)
  copy[index] = key
  copy[index + 1] = value
  return copy
}

/**
 * Inverse of insertPair: [a,b,k,v,c,d] with index 2 gives [a,b,c,d]. An array shorter than two
 * elements gives a negative size and throws.
 */
fun Array<Any?>.removePair(index: Int): Array<Any?> {
  val copy = arrayOfNulls<Any?>(this.size - 2)
  this.copyInto(copy, endIndex = index)
  this.copyInto(copy, destinationOffset = index, startIndex = index + 2, endIndex = this.size)
  return copy
}

fun Drawable.toBitmap(config: Bitmap.Config?, sizeResolver: Size, scale: Scale, allowBitmapReuse: Boolean): Bitmap {
  if (this is BitmapDrawable) {
    // HARDWARE is replaced, so a hardware-backed bitmap never matches and is always redrawn into a
    // new bitmap.
    val normalizedSafeConfig = when {
      config == null -> Bitmap.Config.ARGB_8888
      config == Bitmap.Config.HARDWARE -> Bitmap.Config.ARGB_8888
      else -> config
    }

    if (bitmap.config == normalizedSafeConfig) {
      // With reuse allowed, the bitmap is returned as is, whatever size was requested.
      if (allowBitmapReuse) return bitmap

      val (dstWidth, dstHeight) = SizeCalculator.computeSize(bitmap.width, bitmap.height, sizeResolver, scale, Size.DEFAULT)
      val scaleFactor = SizeCalculator.computeScale(
        srcWidth = bitmap.width,
        srcHeight = bitmap.height,
        dstWidth = dstWidth,
        dstHeight = dstHeight,
        scale = scale,
      )
      // A scale of exactly 1.0 means the source already fits the requested size, so no copy is
      // made.
      if (scaleFactor == 1.0) {
        return bitmap;
      }
    }
  }

  val drawable = mutate();

  // A zero or negative intrinsic size, as a color drawable may report, falls back to 512 so that
  // createBitmap gets positive dimensions.
  val safeWidth = if (drawable.width <= 0) 512 else drawable.width;
  val safeHeight = if (drawable.height <= 0) 512 else drawable.height;

  val (dstW, dstH) = SizeCalculator.computeSize(safeWidth, safeHeight, sizeResolver, scale, Size.DEFAULT)
  val scaleFactor = SizeCalculator.computeScale(
    srcWidth = safeWidth,
    srcHeight = safeHeight,
    dstWidth = dstW,
    dstHeight = dstH,
    scale = scale,
  )

  // Example: a 200x100 source with a scale factor of 0.5 gives a 100x50 bitmap, with each side
  // rounded separately.
  val width = (safeWidth * scaleFactor).roundToInt()
  val height = (scaleFactor * safeHeight).roundToInt()
  val normalizedConfig = when {
    config == null -> Bitmap.Config.ARGB_8888
    config == Bitmap.Config.HARDWARE -> Bitmap.Config.ARGB_8888
    else -> config
  }
  val bitmap = Bitmap.createBitmap(width, height, normalizedConfig);

  // The bounds are saved and restored so that rendering into the bitmap leaves the drawable's
  // bounds unchanged for its other users.
  val oldBounds = drawable.getBounds();
  val oldLeft = oldBounds.left;
  val oldTop = oldBounds.top;
  val oldRight = oldBounds.right;
  val oldBottom = oldBounds.bottom;
  drawable.setBounds(0, 0, width, height);
  drawable.draw(Canvas(bitmap));
  drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom);
  return bitmap
}

/**
 * Allows `val x by factory`. Each read calls invoke again, and nothing is cached.
 */
inline operator fun <T> ValueFactory<T>.getValue(thisRef: Any?, property: KProperty<*>): T = invoke()

/**
 * Keeps the five bits starting at shift, giving 0..31. For example, 352 with shift 5 gives 11.
 */
fun Int.extractBits(shift: Int): Int = (this shr shift) and 0x1f
