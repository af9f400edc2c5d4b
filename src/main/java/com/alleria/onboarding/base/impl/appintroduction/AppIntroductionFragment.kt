/*
 * Renders the app introduction screen, which takes no input. Its back and continue callbacks
 * become outputs, and any link it reports is opened through the injected custom tabs launcher.
 */
package com.alleria.onboarding.base.impl.appintroduction

import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import javax.inject.Inject
import screens.AppIntroductionScreen

@AndroidEntryPoint
class AppIntroductionFragment : Hilt_AppIntroductionFragment<NoInput, AppIntroductionOutput>(
    APP_INTRODUCTION_KEY
) {
    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    @Composable
    override fun ScreenContent() {
        AppIntroductionScreen(
            { sendOutput(output = AppIntroductionOutput.BackClicked) },
            { sendOutput(output = AppIntroductionOutput.ContinueClicked) }
        ) { url ->
            intentLauncher.launchUrl(requireActivity(), url, false)
        }
    }

    /**
     * System back sends the same BackClicked output as the on-screen back action, so both paths
     * are handled alike.
     */
    override fun onSystemBackClick() {
        sendOutput(output = AppIntroductionOutput.BackClicked)
    }

    companion object {
        const val APP_INTRODUCTION_KEY = "app_introduction_key"
    }
}
