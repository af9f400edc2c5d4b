/*
 * Shows the onboarding welcome dialog with a title chosen from the input, and sends Continue as
 * output when the dialog's action fires. When the view is created it logs a page view whose event
 * name depends on whether the user logged in or was just created. System back does nothing on this
 * screen.
 */
package com.alleria.onboarding.base.api.welcome

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import dialogs.WelcomeDialogWithStayWarm
import javax.inject.Inject
import app.suspend.UserRepository

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment<WelcomeInput, WelcomeOutput>(WELCOME_KEY) {
    @Inject
    lateinit var userRepository: UserRepository

    override fun onSystemBackClick() {
        // nop
    }

    @Composable
    override fun ScreenContent() {
        // A blank name is checked before isLogin, so isLogin = true with a name of "  " still gets
        // the generic title.
        val title = when {
            input.name.isBlank() -> getString(R.string.onboarding_welcome_dialog_title)
            input.isLogin -> getString(R.string.onboarding_welcome_returning_user_dialog_title)
            else -> getString(R.string.onboarding_welcome_first_time_user_dialog_title)
        }

        WelcomeDialogWithStayWarm(title, input.name) {
            sendOutput(output = WelcomeOutput.Continue)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        if (input.isLogin) {
            eventTracker.trackEvent("onboardingV2:logIn|welcomeSplash:pageview")
        } else {
            eventTracker.trackEvent("onboardingV2:userCreated|welcomeSplash:pageview")
        }
    }

    companion object {
        const val WELCOME_KEY = "welcome_key"
    }
}
