package runnables

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat.FontRequestCallback

/** Reports a retrieved typeface to [callback] (kind 24, the only one built). */
class TypefaceRunnable(@JvmField val kind: Int, @JvmField val callback: FontRequestCallback, @JvmField val typeface: Typeface?) : Runnable {
    override fun run() {
        callback.onTypefaceRetrieved(typeface)
    }
}
