package com.alleria.wallet.onboarding.impl.signup.kyc

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.alleria.navigation.api.base.BaseFragment
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput
import dagger.hilt.android.AndroidEntryPoint
import screens.GenericScreen
import screens.windowInsetsOf

@AndroidEntryPoint
internal class KycStatusFragment :
    BaseFragment<KycStatusInput, KycStatusOutput>(
        KYC_STATUS_KEY
    ) {

    @Composable
    override fun ScreenContent() {
        val context = LocalContext.current
        val input: KycStatusInput = getInput()
        val viewState = input.viewState
        val windowInsets = windowInsetsOf(input.windowInsetType)

        val title = viewState.title(context)
        val subtitle = viewState.subtitle(context)

        GenericScreen(title, subtitle) {
            badgeCount = viewState.badgeCount
            setWindowInsets(windowInsets)

            // Body text is optional. When present, it always shows with the lock icon.
            viewState.bodyText(context)?.let { text ->
                setText(text, showLockIcon = true)
            }

            // Caption and hint appear only as a pair. If either resource is null, neither is shown
            // and no tertiary action exists.
            viewState.captionRes?.let { captionResId ->
                viewState.hintRes?.let { hintResId ->
                    caption = context.getString(captionResId)
                    hint = context.getString(hintResId)
                    // Every output carries the viewState, so the receiver knows which status was
                    // on screen.
                    hintAction = { sendOutput(KycStatusOutput.TertiaryClicked(viewState)) }
                }
            }

            // messageRes is only resolved when showMessage is set.
            if (viewState.showMessage) {
                setMessage(
                    context.getString(viewState.messageRes),
                    onClick = { sendOutput(KycStatusOutput.ContinueClicked(viewState)) }
                )
            }

            if (viewState.showClose) {
                setLabelAndActions(
                    rightAction = { sendOutput(KycStatusOutput.CloseClicked(viewState)) }
                )
            }
        }
    }

    override fun onSystemBackClick() {
        val viewState = getInput().viewState

        // Back mirrors the close button. It sends CloseClicked only when showClose is set and is
        // otherwise ignored.
        if (viewState.showClose) {
            sendOutput(KycStatusOutput.CloseClicked(viewState))
        }
    }

    companion object {
        const val KYC_STATUS_KEY = "kyc_status_key"
    }
}
