/*
 * Screen input whose showBack flag, true by default, enables the back action.
 */
package com.alleria.account.updatephone.impl.contactsupport

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ContactSupportRequiredInput(val showBack: Boolean = true) : ScreenInput
