/*
 * Shows the partner landing as three swipe pages built from the input's landing content, with
 * sign-up and log-in buttons. Each tap is tracked first and then sent as an output under the
 * landing key. The coordinator activity listens for that key and forwards the output to its view
 * model. System back finishes the whole activity.
 */
package com.alleria.onboarding.whitelabel.impl.landing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.alleria.androidextensions.api.util.StringOrResValue
import compose.WhiteLabelLandingLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.collections.immutable.toImmutableList
import onboarding.swipepages.SwipePageContent
import onboarding.swipepages.SwipePageState
import app.ui2.ReportFullyDrawnWrapper

@AndroidEntryPoint
class WhiteLabelLandingFragment : Hilt_WhiteLabelLandingFragment<WhiteLabelLandingInput, WhiteLabelLandingOutput>(WHITE_LABEL_LANDING_KEY) {

    @Composable
    override fun ScreenContent() {
        // Built without keys, so the pages are computed once while this composable stays in
        // composition. Recomposition does not rebuild them.
        val swipePageState = remember {
            val landingContent = input.landingContent
            val pages = listOf(
                SwipePageContent(imageRes = landingContent.imageResOne, text = StringOrResValue.StringValue(value = landingContent.copyOne)),
                SwipePageContent(imageRes = landingContent.imageResTwo, text = StringOrResValue.StringValue(value = landingContent.copyTwo)),
                SwipePageContent(imageRes = landingContent.imageResThree, text = StringOrResValue.StringValue(value = landingContent.copyThree))
            )
            // The pages carry the call to action; the white-label landing has no info button.
            SwipePageState(
                swipePageContents = pages.toImmutableList(),
                showCta = true,
                showInfoBtn = false,
                pageContentPadding = if (landingContent.applyImagePadding) {
                    // Applies fixed padding around page content only when the landing content sets
                    // applyImagePadding. Otherwise null is passed.
                    PaddingValues(start = 50.dp, top = 72.dp, end = 50.dp, bottom = 24.dp)
                } else {
                    null
                }
            )
        }

        WhiteLabelLandingLayout(
            swipePageState,
            true,
            onSignUpClick = {
                eventTracker.trackEvent("onboardingV2:splash|introScreen:signUp.tap")
                sendOutput(WhiteLabelLandingOutput.SignUpClicked)
            },
            onLogInClick = {
                eventTracker.trackEvent("onboardingV2:splash|introScreen:login.tap")
                sendOutput(WhiteLabelLandingOutput.LogInClicked)
            }
        )
        ReportFullyDrawnWrapper()
    }

    override fun onSystemBackClick() {
        // Finishes the activity instead of popping back, so back on the landing leaves onboarding
        // entirely.
        requireActivity().finish()
    }

    companion object {
        /**
         * Must equal the literal key the coordinator activity registers for landing results. A
         * different value would mean sign-up and log-in taps never reach the view model.
         */
        const val WHITE_LABEL_LANDING_KEY = "white_label_landing_key"
    }
}
