package failures

import androidx.core.provider.FontsContractCompat.FontRequestCallback

/** Reports a failed font request with its [code] to [callback] (kind 6, the only one built). */
class CodeRunnable(@JvmField val callback: FontRequestCallback, @JvmField val code: Int, @JvmField val kind: Int) : Runnable {
    override fun run() {
        callback.onTypefaceRequestFailed(code)
    }
}
