package callbacks

import io.seon.androidsdk.service.Seon
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Hands the fingerprint the SEON client computes to the coroutine waiting for it. */
class FingerprintCallback(private val continuation: Continuation<String?>) : Seon.SeonCallback {
    override fun onComplete(fingerprint: String) {
        continuation.resume(fingerprint)
    }
}
