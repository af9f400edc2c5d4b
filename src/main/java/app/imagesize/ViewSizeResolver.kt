package app.imagesize

import android.view.View
import android.view.ViewGroup
import app.size.Dimension
import app.size.Size
import app.size.SizeAcquirer
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Takes the image size from [view]: its layout params, else its laid-out size, less its padding.
 * A wrap-content side is undefined. [acquire] waits for the next pre-draw pass ([PreDrawListener])
 * while a side is still unknown.
 */
open class ViewSizeResolver(@JvmField val view: View) : SizeAcquirer {

    override suspend fun acquire(): Size {
        computeSize()?.let { return it }
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = PreDrawListener(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            continuation.invokeOnCancellation {
                // A dead observer can't be used again; the view's current one holds the listener.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            }
        }
    }

    /** The view's size, or null while either side is not known yet. */
    fun computeSize(): Size? {
        val width = dimension(view.layoutParams?.width ?: -1, view.width, view.paddingLeft + view.paddingRight)
            ?: return null
        val height = dimension(view.layoutParams?.height ?: -1, view.height, view.paddingTop + view.paddingBottom)
            ?: return null
        return Size(width, height)
    }

    private fun dimension(paramSize: Int, viewSize: Int, paddingSize: Int): Dimension? {
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return UndefinedDimension.INSTANCE
        }
        val insetParamSize = paramSize - paddingSize
        if (insetParamSize > 0) {
            return PxDimension(insetParamSize)
        }
        val insetViewSize = viewSize - paddingSize
        if (insetViewSize > 0) {
            return PxDimension(insetViewSize)
        }
        return null
    }
}
