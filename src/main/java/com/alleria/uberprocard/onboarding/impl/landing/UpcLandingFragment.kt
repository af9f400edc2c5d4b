/*
 * Shows the card onboarding landing screen: a four-page swipe carousel with sign-up and log-in
 * buttons, drawn in Compose. The page list is built once, lazily, and wrapped in a SwipePageState
 * that remember keeps across recompositions. Each button tap logs an analytics event and then
 * passes a UpcLandingOutput to sendOutput. Back finishes the whole activity, and a page-view event
 * is logged each time the view is created.
 */
package com.alleria.uberprocard.onboarding.impl.landing

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.ReportFullyDrawnWrapper
import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import pages.SwipePageList
import onboarding.swipepages.SwipePageContent
import onboarding.swipepages.SwipePageState
import theme.Theme

/**
 * The fragment takes UpcLandingInput and emits UpcLandingOutput. UPC_LANDING_KEY is passed to the
 * base class as this screen's key.
 */
class UpcLandingFragment : Hilt_UpcLandingFragment<UpcLandingInput, UpcLandingOutput>(UPC_LANDING_KEY) {

    /**
     * Lazy, so the list is built on first access and then reused for the fragment's lifetime
     * instead of being rebuilt on every composition.
     */
    private val swipePageContents by lazy { createSwipePageContents() }

    @Composable
    override fun ScreenContent() {
        // Without remember, a new SwipePageState would be created on every recomposition.
        val swipePageState = remember {
            // The call-to-action is off. The info button is shown only when input.fromUberDriver
            // is false; for example, true gives showInfoBtn = false.
            SwipePageState(
                swipePageContents = swipePageContents,
                showCta = false,
                showInfoBtn = !input.fromUberDriver,
                null
            )
        }
        // Any theme other than LIGHT counts as not light.
        val isLightTheme = Theme.ThemeHolder.current == Theme.LIGHT

        // Inside these lambdas, this is the fragment, so the companion handlers receive this
        // instance.
        UberPrOnboardingLandingScreen(
            swipePageState = swipePageState,
            isLightTheme = isLightTheme,
            onSignUpClick = { onSignUpClicked(this) },
            onLogInClick = { onLogInClicked(this) }
        )

        ReportFullyDrawnWrapper()
    }

    override fun onSystemBackClick() {
        // This finishes the whole activity rather than popping the fragment.
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, on every view creation, so a recreated view logs the page view again.
        eventTracker.trackEvent("onboardingV2:splash|introScreen:pageview")
    }

    companion object {

        const val UPC_LANDING_KEY = "upc_landing_key"

        /** The sign-up button: tracked, then sent to the coordinator. */
        @JvmStatic
        fun onSignUpClicked(fragment: UpcLandingFragment) {
            fragment.eventTracker.trackEvent("onboardingV2:splash|introScreen:signUp.tap")
            fragment.sendOutput(UpcLandingOutput.SignUpClicked)
        }

        /** The log-in button: tracked, then sent to the coordinator. */
        @JvmStatic
        fun onLogInClicked(fragment: UpcLandingFragment) {
            fragment.eventTracker.trackEvent("onboardingV2:splash|introScreen:login.tap")
            fragment.sendOutput(UpcLandingOutput.LogInClicked)
        }

        // The title resources of the first three pages take another string resource as format argument.
        private fun createSwipePageContents(): SwipePageList {
            // The pages are in display order, so the illustrations appear as one, three, four,
            // two. Only the last title has no format argument.
            return SwipePageList(
                SwipePageContent(
                    imageRes = R.drawable.upc_onboarding_illustration_one,
                    text = ResValue(
                        R.string.branch_upc_onboarding_swipe_page_1_title,
                        listOf(ResValue(2131886255))
                    )
                ),
                SwipePageContent(
                    imageRes = R.drawable.upc_onboarding_illustration_three,
                    text = ResValue(
                        R.string.branch_upc_onboarding_swipe_page_2_title,
                        listOf(ResValue(2131886242))
                    )
                ),
                SwipePageContent(
                    imageRes = R.drawable.upc_onboarding_illustration_four,
                    text = ResValue(
                        R.string.branch_upc_onboarding_swipe_page_3_title,
                        listOf(ResValue(2131886242))
                    )
                ),
                SwipePageContent(
                    imageRes = R.drawable.upc_onboarding_illustration_two,
                    text = ResValue(R.string.branch_upc_onboarding_swipe_page_4_title)
                ),
            )
        }
    }
}
