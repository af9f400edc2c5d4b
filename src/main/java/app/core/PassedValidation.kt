package app.core

import app.ui2.RefreshAccountContinuation

/**
 * A check of [value] that has passed so far. The [verificationMode] and [error] are handed on
 * to a [FailedValidation] when a later condition fails.
 */
internal class PassedValidation(
    val value: Any,
    val verificationMode: Int,
    val error: FragmentLambda
) : RefreshAccountContinuation() {
    /**
     * Never null, since value is non-null, unlike a failure that does not throw.
     */
    override fun getOrThrow(): Any? {
        return value
    }

    /**
     * Evaluates the [condition] on [value]. If it returns true, this instance is returned. If it
     * returns false, a [FailedValidation] carrying the [message] is returned instead.
     */
    override fun validate(message: String, condition: (Any?) -> Boolean): RefreshAccountContinuation {
        return if (condition(value)) {
            this
        } else {
            // The message becomes the failure's tag and error becomes its scope.
            FailedValidation(value, message, error, verificationMode)
        }
    }
}
