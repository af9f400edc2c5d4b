/*
 * Holds three unrelated helpers: one suspends until a lifecycle reaches STARTED, one normalizes a
 * language tag into a Dq.a_2, and one returns V7_2 objects. Those objects come from a th.r_2
 * instance that is created lazily and cached in transportCache for reuse.
 */
package app.ui2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.resume
import app.ui2.Q7_2
import app.ui2.V7_2

object LocaleLifecycleUtils {

    @JvmField
    var transportCache: th.r_2? = null

    suspend fun Lifecycle.awaitLifecycleStarted() {
        // STARTED or any later state, such as RESUMED, returns at once without registering an
        // observer.
        if (currentState >= Lifecycle.State.STARTED) {
            return
        }
        // The observer is kept outside the suspension so the finally block can remove it whether
        // the coroutine resumed normally or was cancelled.
        var observer: LifecycleObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val startObserver = object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        continuation.resume(Unit)
                    }
                }
                observer = startObserver
                // Adding an observer replays lifecycle events up to the current state, so reaching
                // STARTED between the check above and this call still triggers onStart.
                addObserver(startObserver)
            }
        } finally {
            observer?.let { removeObserver(it) }
        }
    }

    /**
     * Examples: "zh-Hans" becomes "zh-cn", and "EN-GB" becomes "en-gb" and passes the pattern.
     * "english" fails the two-to-three-letter pattern and falls back to "en-us".
     */
    fun parseLocaleTag(tag: String): Dq.a_2 = when (tag) {
        "zh-Hans" -> "zh-cn"
        "zh-Hant" -> "zh-tw"
        else -> tag.lowercase()
    }.let { languageTag ->
        val pattern = Pattern.compile("[a-z]{2,3}(-[a-z0-9]{2,3})?")
        with(pattern) {
            if (this.matcher(languageTag).matches()) {
                languageTag
            } else {
                Locale.US.toLanguageTag().lowercase()
            }
        }
    }.let {
        Dq.a_2(it, 2, false)
    }

    @Synchronized
    fun getTransport(name: String): V7_2 {
        // Both required properties are always set, so the error branch below is never taken
        val setProperties = (0 or 1 or 2).toByte()
        // 0 or 1 or 2 is 3, so this comparison is always true.
        if (setProperties.toInt() == 3) {
            val options = Q7_2(name, 1)
            return synchronized(LocaleLifecycleUtils::class.java) {
                if (transportCache == null) {
                    // The th.r_2 instance is created on the first call and reused by every later
                    // call.
                    transportCache = th.r_2(1)
                }
                transportCache!!.K0(options) as V7_2
            }
        }
        val missing = StringBuilder()
        // Bit 1 stands for enableFirelog and bit 2 for firelogEventType. Each clear bit adds that
        // property's name to the error message.
        if ((setProperties.toInt() and 1) == 0) {
            missing.append(" enableFirelog")
        }
        if ((setProperties.toInt() and 2) == 0) {
            missing.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:" + missing.toString())
    }
}
