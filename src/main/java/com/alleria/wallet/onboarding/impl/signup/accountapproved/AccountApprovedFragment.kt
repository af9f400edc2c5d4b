/*
 * Shows the account approved screen with fixed resource strings and a fixed image, a support link,
 * and a continue button that emits ContinueClicked. Whether a close action exists depends on the
 * input's showClose flag. closeIfNecessary builds it, the toolbar uses it, and system back invokes
 * it. When that builder yields null, back does nothing here.
 */
package com.alleria.wallet.onboarding.impl.signup.accountapproved

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import ui.GenericScreen
import designsystem.actionText
import designsystem.badgeImage
import designsystem.headline
import designsystem.onSupportingTextClicked
import designsystem.primaryButton
import designsystem.supportingText
import designsystem.toolbar
import extensions.optionalAction
import javax.inject.Inject
import support.ContactSupportNavigator

@AndroidEntryPoint
class AccountApprovedFragment : Hilt_AccountApprovedFragment<AccountApprovedInput, AccountApprovedOutput>(ACCOUNT_APPROVED_KEY) {
    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    @Composable
    override fun ScreenContent() {
        GenericScreen(
            title = getString(2131886140),
            subtitle = getString(2131886137),
        ) {
            toolbar(onClose = closeIfNecessary())

            badgeImage = 2131231199
            headline(getString(2131886138), false)

            supportingText = getString(2131886139)
            actionText = getString(2131886583)
            // Tapping the supporting text opens contact support and passes this screen's name.
            onSupportingTextClicked = {
                contactSupportNavigator.open(requireContext(), "AccountApprovedFragment")
            }

            primaryButton(getString(2131886592)) {
                sendOutput(AccountApprovedOutput.ContinueClicked)
            }
        }
    }

    override fun onSystemBackClick() {
        closeIfNecessary()?.invoke()
    }

    /**
     * This is rebuilt on each call, and the toolbar and back handler share it, so both follow the
     * same showClose rule.
     */
    private fun closeIfNecessary(): (() -> Unit)? =
        input.showClose.optionalAction { sendOutput(AccountApprovedOutput.CloseClicked) }

    companion object {
        const val ACCOUNT_APPROVED_KEY = "account_approved_key"
    }
}
