package com.alleria.onboarding.base.api.entry.phonecode

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

/**
 * State of the phone code entry screen beyond its view state: the analytics event sent when the
 * user asks for a new code.
 */
@Parcelize
data class PhoneCodeEntryStateHolder(
    val resendClickedEvent: String,
) : StateHolder
