/*
 * Holds observable state for a tour image overlay: a bitmap, loading, overlay and visibility
 * flags, and the target's on-screen bounds. show and hide set loading and visibility together.
 * animatedAlpha eases toward 2 over 250 ms when visible and toward 0 over 150 ms when hidden.
 */
package app.tour2

import android.graphics.Bitmap
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.unit.dp
import tours.TourID as StateCallback

class TourImageState(
  val tourType: StateCallback,
) {
  var bitmapProvider: (() -> Bitmap?)? = null

  /**
   * bitmapProvider is still null when this runs, so the initial bitmap is null, and setting the
   * provider later leaves bitmapState unchanged.
   */
  val bitmapState = A0.c_2.u(bitmapProvider?.invoke() as Bitmap?)

  val loadingState = A0.c_2.u(false)
  val overlayState = A0.c_2.u(null)
  val visibleState = A0.c_2.u(false)

  /** Where the highlighted target sits on screen (null until it is measured). */
  val targetBounds = androidx.compose.runtime.mutableStateOf<androidx.compose.ui.geometry.Rect?>(null)

  val imagePainter: BitmapPainter?
    get() {
      // A recycled bitmap counts as absent, and a new BitmapPainter is built on each read.
      val bitmap = if ((bitmapState.value as Bitmap?)?.isRecycled == true) {
        null
      } else {
        bitmapState.value as Bitmap?
      }

      if (bitmap == null) {
        return null
      }

      return BitmapPainter(bitmap.asImageBitmap())
    }

  val isVisible: Boolean
    get() = visibleState.value as Boolean

  @Composable
  fun animatedAlpha(): Float {
    // The value is animated as a Dp and read back as its float, so it settles at 2 or 0.
    return animateDpAsState(
      (if (isVisible) 2f else 0f).dp,
      tween(if (isVisible) 250 else 150, 0), // faster exit
    ).value.value
  }

  fun show() {
    loadingState.value = true
    visibleState.value = true
  }

  fun hide() {
    loadingState.value = false
    visibleState.value = false
  }
}
