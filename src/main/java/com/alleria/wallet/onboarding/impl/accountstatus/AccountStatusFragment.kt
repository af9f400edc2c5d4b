/*
 * Renders an account status screen from the view state passed in as input and turns user actions
 * into outputs. The state supplies the title, subtitle, optional header, badge image and button
 * label, each resolved against the current context. The primary button sends Continue carrying
 * that same state, while the toolbar close and the system back both send Close. For the redirect
 * variant, the button is marked as an external link and a page view event is tracked once the view
 * is created.
 */
package com.alleria.wallet.onboarding.impl.accountstatus

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusInput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusOutput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusViewState
import dagger.hilt.android.AndroidEntryPoint
import ui.GenericScreen
import designsystem.badgeImage
import designsystem.headline
import designsystem.primaryButton
import designsystem.toolbar
import designsystem.InsetStyles
import extensions.optionalAction

@AndroidEntryPoint
class AccountStatusFragment : Hilt_AccountStatusFragment<AccountStatusInput, AccountStatusOutput>(ACCOUNT_STATUS_KEY) {
    @Composable
    override fun ScreenContent() {
        val inputState = input.viewState
        // A null header skips the headline entirely, while the title, subtitle and message are
        // always resolved.
        val header = inputState.header()?.resolve(requireContext())
        val message = inputState.message().resolve(requireContext())
        val insetStyle = InsetStyles.style(input.windowInsetType)

        GenericScreen(
            title = inputState.title().resolve(requireContext()),
            subtitle = inputState.subtitle().resolve(requireContext()),
        ) {
            setWindowInsets(insetStyle)

            // Closing is always offered on this screen.
            toolbar(onClose = true.optionalAction { sendOutput(AccountStatusOutput.Close) })

            badgeImage = inputState.imageRes()

            header?.let {
                headline(it, false)
            }

            primaryButton(
                message,
                isExternalLink = inputState is AccountStatusViewState.UberRedirect,
            ) {
                // The output carries the exact state that was shown, so whoever receives Continue
                // can tell which variant was tapped.
                sendOutput(AccountStatusOutput.Continue(inputState))
            }
        }
    }

    override fun onSystemBackClick() {
        sendOutput(AccountStatusOutput.Close)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated on each view creation, so the page view is tracked
        // again whenever the view is recreated.
        if (input.viewState is AccountStatusViewState.UberRedirect) {
            eventTracker.trackEvent("onboardingV2:signUp|notOnRoster:pageview")
        }
    }

    companion object {
        const val ACCOUNT_STATUS_KEY = "account_status_key"
    }
}
