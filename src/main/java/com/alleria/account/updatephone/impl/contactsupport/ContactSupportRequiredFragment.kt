/*
 * Renders a contact-support screen from a parcelized input and reports each user action back as an
 * output event through sendOutput. The input's showBack flag controls whether a back action
 * appears, while close, contact and the system back press are wired unconditionally.
 */
package com.alleria.account.updatephone.impl.contactsupport

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.ui.res.stringResource
import ui.GenericScreen
import util.ifTrue

@AndroidEntryPoint
internal class ContactSupportRequiredFragment :
    Hilt_ContactSupportRequiredFragment<ContactSupportRequiredInput, ContactSupportRequiredState>(
        CONTACT_SUPPORT_REQUIRED_KEY
    ) {
    @Composable
    override fun ScreenContent() {
        GenericScreen(
            stringResource(2131886589),
            stringResource(2131886588),
        ) {
            // The back action is only offered when the input asks for it
            label = getString(2131887839)
            primaryAction = input.showBack.ifTrue { sendOutput(ContactSupportRequiredOutput.BackClicked) }
            secondaryAction = { sendOutput(ContactSupportRequiredOutput.CloseClicked) }
            badgeCount = 2131231174
            message = getString(2131886583)
            onClick = { sendOutput(ContactSupportRequiredOutput.ContactSupportClicked) }
        }
    }

    /**
     * System back emits BackClicked even when showBack has hidden the on-screen back action.
     */
    override fun onSystemBackClick() {
        sendOutput(ContactSupportRequiredOutput.BackClicked)
    }

    companion object {
        /**
         * Handed to the base class constructor above.
         */
        const val CONTACT_SUPPORT_REQUIRED_KEY = "contact_support_required_key"
    }
}
