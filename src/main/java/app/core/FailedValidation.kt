package app.core

import android.util.Log
import androidx.window.core.WindowStrictModeException
import app.support.ConcatBuilder
import app.ui2.RefreshAccountContinuation

/**
 * A check of [value] that failed. Depending on [verificationMode], [getOrThrow] throws
 * [exception], logs the message or returns null.
 */
internal class FailedValidation(
    val value: Any,
    val tag: String,
    scope: FragmentLambda,
    val verificationMode: Int
) : RefreshAccountContinuation() {

    // Created up front; the two topmost stack frames are removed from its trace.
    val exception: WindowStrictModeException = WindowStrictModeException(
        RefreshAccountContinuation.createMessage(value, tag)
    ).apply {
        stackTrace = stackTrace.drop(2).toTypedArray()
    }

    override fun getOrThrow(): Any? {
        // The ordinal of verificationMode picks the outcome: 0 throws, 1 logs and returns null, 2
        // returns null silently, and anything else throws.
        return when (ConcatBuilder.ordinal(verificationMode)) {
            0 -> throw exception
            1 -> {
                Log.d("p", RefreshAccountContinuation.createMessage(value, tag))
                null
            }
            2 -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Returns this instance without evaluating the [condition].
     */
    override fun validate(message: String, condition: (Any?) -> Boolean): RefreshAccountContinuation {
        // Later checks are skipped, so the message of the first failed check is the one kept.
        return this
    }
}
