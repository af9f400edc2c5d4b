/*
 * Bottom sheet that offers chat, phone and FAQ contact options and reports the choice to its host
 * through sendOutput. Input flags decide which options are shown. A chat badge follows the
 * unread-messages flow, which is collected for as long as the view exists. The three options send
 * their output and then dismiss the sheet, while the close button, cancel and system back only
 * send CloseClicked.
 */
package com.alleria.support.impl.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import chat.UnreadMessagesSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import shared.ContactSupportContent

/**
 * Contact support bottom sheet bottom sheet fragment.
 */
@AndroidEntryPoint
class ContactSupportBottomSheetFragment : Hilt_ContactSupportBottomSheetFragment<ContactSupportBottomSheetInput,
    ContactSupportBottomSheetOutput>(CONTACT_SUPPORT_BOTTOM_SHEET_KEY) {

    companion object {

        /**
         * Passed to the base class constructor when the fragment is created.
         */
        const val CONTACT_SUPPORT_BOTTOM_SHEET_KEY = "contact_support_bottom_sheet_key"

        /** The contact support bottom sheet with [input] as its input. */
        fun newInstance(input: ContactSupportBottomSheetInput): ContactSupportBottomSheetFragment =
            ContactSupportBottomSheetFragment().apply { arguments = bundleOf("input_key" to input) }
    }

    @Inject
    lateinit var hasUnreadMessages: UnreadMessagesSource

    /**
     * Because this is Compose state, writes from the unread collector recompose ScreenContent with
     * the new badge value.
     */
    internal var showChatBadge: Boolean by mutableStateOf(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            hasUnreadMessages.unReadMessagesSource.collectLatest {
                // Any state other than IdleZero turns the badge on.
                showChatBadge = it != UnreadMessagesSource.SourceState.IdleZero
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // The phone option is shown according to isTorreDorAvailable and the chat option according
        // to isChatSupportAvailable.
        ContactSupportContent(
            showContactCenterPhoneNumberOption = input.isTorreDorAvailable,
            showChatOption = input.isChatSupportAvailable,
            showAnimatedChatBadge = showChatBadge,
            onChatClicked = {
                sendOutputAndDismiss(ContactSupportBottomSheetOutput.ChatClicked)
            },
            onPhoneClicked = {
                sendOutputAndDismiss(ContactSupportBottomSheetOutput.PhoneClicked)
            },
            onFaqClicked = {
                sendOutputAndDismiss(ContactSupportBottomSheetOutput.FaqClicked)
            },
            onCloseClicked = {
                sendOutput(ContactSupportBottomSheetOutput.CloseClicked)
            }
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling the dialog reports the same output as the close button.
        sendOutput(ContactSupportBottomSheetOutput.CloseClicked)
    }

    override fun onSystemBackClick() {
        sendOutput(ContactSupportBottomSheetOutput.CloseClicked)
    }

    /**
     * Used only by the three option callbacks: the output is sent first and the sheet is dismissed
     * after it.
     */
    private fun sendOutputAndDismiss(output: ContactSupportBottomSheetOutput) {
        sendOutput(output)
        dismiss()
    }
}
