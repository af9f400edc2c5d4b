package com.alleria.onboarding.signup.impl.sso.webview

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.lifecycleScope
import app.deeplink.DeepLinkDispatcher
import android.content.Intent
import app.ui3.SsoWebViewScreen
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorActivity
import com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorInput
import customtabs.CustomTabsLauncher
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class SsoWebViewFragment :
    Hilt_SsoWebViewFragment<SsoWebViewInput, SsoWebViewOutput>(SSO_WEBVIEW_KEY) {

    @Inject
    lateinit var deepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.trackEvent("onboardingV2:employer|sso:pageview")
        viewLifecycleOwner.lifecycleScope.launch {
        }
    }

    @Composable
    override fun ScreenContent() {
        SsoWebViewScreen(
            title = input.orgName,
            url = input.url,
            onCloseClicked = remember(this) { this::sendCloseClickedOutputAndTrackEvent },
            handleWebViewUrl = remember(this) { this::handleUrl },
        )
    }

    override fun onSystemBackClick() {
        sendCloseClickedOutputAndTrackEvent()
    }

    fun sendCloseClickedOutputAndTrackEvent() {
        sendOutput(SsoWebViewOutput.CloseClicked)
        eventTracker.trackEvent("onboardingV2:employer|sso:close.tap")
    }

    /**
     * Returns true when the URL is handled outside the web view. For example, "tel:123" matches
     * the second case, goes to openDialer and returns true. An https URL falls through to the
     * deep-link check.
     */
    fun handleUrl(url: String): Boolean {
        return when {
            url.startsWith(PHONE_INDICATOR) -> {
                // The whole "mailto:" URL is passed on unchanged.
                intentLauncher.openEmail(requireActivity(), url)
                true
            }
            url.startsWith(EMAIL_INDICATOR) -> {
                intentLauncher.openDialer(requireActivity(), url)
                true
            }
            else -> handleDeepLinkIfNecessary(url)
        }
    }

    // Returns true when the URL is an SSO deep link, which is then handled here instead of by the web view.
    private fun handleDeepLinkIfNecessary(url: String): Boolean {
        val isSsoDeepLink = url.contains(SSO_DEEP_LINK_PREFIX)

        // A URL that only contains "brnch.app.link" is logged but not treated as SSO, so the
        // method returns false and the web view keeps loading it.
        if (isSsoDeepLink || url.contains(BRANCH_DEEP_LINK_INDICATOR)) {
            logger.logDebug("SsoWebViewFragment redirected to Branch URL: $url", null)
        }

        if (isSsoDeepLink) {
            eventTracker.trackEvent("onboardingV2:employer|sso:success")
            val redirectUri = Uri.parse(url)
            if (redirectUri.host == "sso") {
                val activity = requireActivity()
                val intent = Intent(activity, SsoDeepLinkCoordinatorActivity::class.java)
                    .putExtra("input_key", SsoDeepLinkCoordinatorInput(redirectUri))
                    .putExtra("animation_type_key", AnimationType.Push)
                activity.startActivity(intent)
                // Applies the same Push animations passed as an extra to this activity switch.
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(AnimationType.Push.enterAnimRes(), AnimationType.Push.exitAnimRes())
            } else {
                val intent = deepLinkDispatcher.createIntent(requireContext(), url)
                startActivity(intent)
            }
        }

        // True for every SSO deep link, whichever branch started it, and false otherwise.
        return isSsoDeepLink
    }

    companion object {
        /**
         * Passed to the base class constructor.
         */
        const val SSO_WEBVIEW_KEY = "sso_webview_key"

        /**
         * The SSO deep-link coordinator for [uri], pushed, as the shared navigation lambda
         * (app.withdraw2.NavigationStateLambda kind 7) configures it.
         */
        @JvmStatic
        fun configureUriNavigation(uri: Uri, screen: app.navigation.fragments.ScreenState) {
            screen.destination = SsoDeepLinkCoordinatorActivity::class.java
            screen.input = SsoDeepLinkCoordinatorInput(uri)
            screen.config = AnimationType.Push
        }

        /**
         * Matched with contains, so this prefix counts anywhere in the URL, not only at its start.
         */
        private const val SSO_DEEP_LINK_PREFIX = "branch://"
        private const val PHONE_INDICATOR = "mailto:"
        private const val EMAIL_INDICATOR = "tel:"
        private const val BRANCH_DEEP_LINK_INDICATOR = "brnch.app.link"
    }
}
