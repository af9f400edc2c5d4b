package app.ui4

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

class ViewportHeightListener(
	private val target:     ViewGroup?,
	private val lastHeight: Ref.IntRef,
	private val ratio:      Double,
	private val widthLimit: Int
): ViewTreeObserver.OnGlobalLayoutListener {
	override fun onGlobalLayout() {
		val newFrame    = Rect()
		val targetLocal = target
		// With a null target the frame stays all zero, so the measured height is 0.
		targetLocal?.rootView?.getWindowVisibleDisplayFrame(newFrame)
		
		// measure window height
		val windowHeight = newFrame.bottom - newFrame.top
		
		// Resize only when the visible height changes, so repeated layout passes do not reapply
		// the same params.
		if(windowHeight != lastHeight.element) {
			
			// update window height
			lastHeight.element = windowHeight
			
			// calculate target height
			val targetHeight = (windowHeight * ratio).toInt()
			
			if(targetLocal != null) {
				
				// get target layout
				val params = targetLocal.layoutParams as ViewGroup.LayoutParams
				
				// set target height; limit to maximum width
				params.height = targetHeight
				// MATCH_PARENT (-1) and widths up to widthLimit become MATCH_PARENT; wider ones
				// are capped at widthLimit.
				params.width  =
					if(params.width <= widthLimit) ViewGroup.LayoutParams.MATCH_PARENT else widthLimit
				
				// apply layout parameters to the target
				targetLocal.layoutParams = params
				
			}
		}
	}
}
