/*
 * Parcelable input to the SSN entry screen, carrying the account reference token.
 */
package com.alleria.onboarding.weltafen.impl.ssn

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SsnEntryInput(
    val accountReferenceToken: String,
) : ScreenInput
