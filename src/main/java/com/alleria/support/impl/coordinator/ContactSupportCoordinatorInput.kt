/*
 * Parcelable launch input for the coordinator: caller class name, optional phone override and
 * chat-on-open flag.
 */
package com.alleria.support.impl.coordinator

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactSupportCoordinatorInput(
    val callingClassName: String,
    val overridePhoneNumber: String?,
    val showChatOnOpen: Boolean
) : ScreenInput
