/*
 * Carries ssnLastFour; toString prints it under the name HandleContinueClick.
 */
package com.alleria.onboarding.weltafen.impl.ssn

data class SubmitSsnAction(
    val ssnLastFour: String,
) {
    override fun toString(): String = "HandleContinueClick(ssnLastFour=$ssnLastFour)"
}
