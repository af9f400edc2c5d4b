package com.alleria.onboarding.weltafen.impl.ssn

internal data class AddCardAction(
    val ssnLastFour: String,
) : OutputEffect {
    /**
     * Logs as HandleContinueClick rather than the class name.
     */
    override fun toString(): String = "HandleContinueClick(ssnLastFour=$ssnLastFour)"
}
