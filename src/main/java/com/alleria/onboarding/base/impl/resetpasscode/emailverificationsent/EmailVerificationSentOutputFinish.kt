/*
 * Single Finish output of the email-sent sheet; equality is by type and the hash is fixed, so
 * every instance, including parcel-restored ones, compares equal.
 */
package com.alleria.onboarding.base.impl.resetpasscode.emailverificationsent

import emailflow.EmailVerificationSentOutput
import kotlinx.parcelize.Parcelize

@Parcelize
internal object `EmailVerificationSentOutput$Finish` : EmailVerificationSentOutput {
    override fun equals(other: Any?): Boolean = other is `EmailVerificationSentOutput$Finish`

    override fun hashCode(): Int = -599378791

    override fun toString(): String = "Finish"
}
