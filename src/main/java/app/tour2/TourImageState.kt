package app.tour2

import android.graphics.Bitmap

class TourImageState(
  val tourType: StateCallback,
) {
  var bitmapProvider: jf.c_2? = null

  /**
   * bitmapProvider is still null when this runs, so the state always starts out null.
   */
  val bitmapState = A0.c_2.u(bitmapProvider?.invoke() as Bitmap?)

  val loadingState = A0.c_2.u(false)
  val overlayState = A0.c_2.u(null)
  val visibleState = A0.c_2.u(false)

  val imagePainter: T0.f_2?
    get() {
      // A recycled bitmap counts as missing, so no painter is built from it.
      val bitmap = if ((bitmapState.value as Bitmap?)?.isRecycled == true) {
        null
      } else {
        bitmapState.value as Bitmap?
      }

      if (bitmap == null) {
        return null
      }

      return T0.f_2(bitmap)
    }

  val isVisible: Boolean
    get() = visibleState.value as Boolean

  fun animatedAlpha(composer: A0.t_2): Float {
    return (Z.e_2.a(
      if (isVisible) 2f else 0f,
      Z.d_2.s(if (isVisible) 250 else 150, 0, null, 6), // faster exit
      composer,
      384,
      8,
    ).value as J1.f_2).a
  }

  /**
   * show and hide always set loadingState and visibleState together.
   */
  fun show() {
    loadingState.value = true
    visibleState.value = true
  }

  fun hide() {
    loadingState.value = false
    visibleState.value = false
  }
}
