package com.alleria.account.updatephone.impl.contactsupport

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import screens.GenericScreen
import ui.MessageScreen
import ui.getStringRes
import util.ifTrue

@AndroidEntryPoint
internal class ContactSupportRequiredFragment :
    Hilt_ContactSupportRequiredFragment<ContactSupportRequiredInput, ContactSupportRequiredState>(
        CONTACT_SUPPORT_REQUIRED_KEY
    ) {
    @Composable
    override fun ScreenContent() {
        MessageScreen(
            getStringRes(2131886589),
            getStringRes(2131886588),
        ) {
            GenericScreen {
                // The back action is only offered when the input asks for it
                toolbar(
                    getString(2131887839),
                    ifTrue(input.showBack) { sendOutput(`ContactSupportRequiredOutput$BackClicked`) },
                    { sendOutput(`ContactSupportRequiredOutput$CloseClicked`) },
                )
                imageRes = 2131231174
                primaryButton(getString(2131886583)) {
                    sendOutput(`ContactSupportRequiredOutput$ContactSupportClicked`)
                }
            }
        }
    }

    /**
     * System back always sends BackClicked, even when input.showBack has removed the toolbar back
     * action.
     */
    override fun onSystemBackClick() {
        sendOutput(`ContactSupportRequiredOutput$BackClicked`)
    }

    companion object {
        /**
         * Passed to the Hilt base class constructor as this screen's key.
         */
        const val CONTACT_SUPPORT_REQUIRED_KEY = "contact_support_required_key"
    }
}
