/*
 * Renders a welcome screen through GenericScreen and reports each choice to its caller through
 * sendOutput instead of navigating itself. The copy depends on the app brand: Branch builds get
 * their own description and no top title, while other brands also pass a brand string into the
 * description. The screen has exactly two outputs, continue and close.
 */
package com.alleria.onboarding.weltafen.impl.welcome

import android.text.Html
import androidx.compose.runtime.Composable
import app.config.AppFlavor
import app.coordinator.ViewStateParcelable
import app.ui2.getStringRes
import app.ui2.getStringWithArgs
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import ui.GenericScreen

@AndroidEntryPoint
internal class WeltaFenWelcomeFragment :
    Hilt_WeltaFenWelcomeFragment<NoInput, WeltaFenWelcomeFragment.Companion.WeltaFenWelcomeOutput>(CLAIM_ACCOUNT_WELCOME_KEY) {
    companion object {
        /**
         * Passed to the generic base class constructor, together with the NoInput and output type
         * arguments.
         */
        const val CLAIM_ACCOUNT_WELCOME_KEY = "claim_account_welcome_key"

        sealed interface WeltaFenWelcomeOutput : ViewStateParcelable {
            @Parcelize
            data object ContinueClicked : WeltaFenWelcomeOutput

            @Parcelize
            data object CloseClicked : WeltaFenWelcomeOutput
        }
    }

    @Composable
    override fun ScreenContent() {
        // Branch-branded builds use their own description copy
        val welcomeDescription = if (appConfiguration.brand == AppFlavor.Branch) {
            getStringWithArgs(id = R.string.onboarding_unified_employee_app_claim_account_welcome_description_branch_copy,
                getStringRes(R.string.app_name))
        } else {
            getStringWithArgs(id = R.string.onboarding_unified_employee_app_claim_or_switch_welcome_description,
                getStringRes(R.string.app_name),
                getStringRes(R.string.onboarding_welcome_claim_or_switch_brand))
        }

        // The title formats the primary action string with the app name as its single argument.
        GenericScreen(title =
            getString(R.string.onboarding_welcome_claim_account_action_primary,getString(R.string.app_name)),
            subtitle = welcomeDescription) {
            // Only a secondary action is set here, and it emits CloseClicked rather than an output
            // of its own.
            setLabelAndActions(secondaryAction = {
                sendOutput(WeltaFenWelcomeOutput.CloseClicked)
            })
            badgeCount = R.drawable.onboarding_icon_claim_account

            // Only non-Branch brands get a top title, built from the brand name and app name; its
            // HTML markup is resolved to plain text.
            if (appConfiguration.brand != AppFlavor.Branch) {
                setText(Html.fromHtml(getString(R.string.onboarding_welcome_claim_account_top_title,
                    getString(R.string.onboarding_welcome_claim_account_brand), getString(R.string.app_name)), Html.FROM_HTML_MODE_LEGACY).toString(), highlighted = false)
            }

            // Tapping this message is the only path that emits ContinueClicked.
            setMessage(getString(R.string.onboarding_auth_continue), onClick = {
                sendOutput(WeltaFenWelcomeOutput.ContinueClicked)
            })
        }
    }

    /**
     * Back is reported as CloseClicked, the same output the secondary action sends.
     */
    override fun onSystemBackClick() {
        sendOutput(WeltaFenWelcomeOutput.CloseClicked)
    }
}
