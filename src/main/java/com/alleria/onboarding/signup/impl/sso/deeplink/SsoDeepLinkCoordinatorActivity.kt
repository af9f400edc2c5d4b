package com.alleria.onboarding.signup.impl.sso.deeplink

import app.navigation.EntryPointNavigationActivity

import android.os.Bundle
import androidx.activity.viewModels
import app.comparison.FadeAnimation
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import onboarding.sso.deeplink.NavigateToSignUp
import onboarding.sso.deeplink.ShowErrorDialog
import onboarding.sso.deeplink.SsoDeepLinkViewModel
import signup.SignUpNavigator

/**
 * Opened by an employer SSO link: shows the loading overlay while [SsoDeepLinkViewModel] checks the
 * link, then starts the sign-up (or the SSO log-in), or shows why it cannot.
 */
@AndroidEntryPoint
class SsoDeepLinkCoordinatorActivity : EntryPointNavigationActivity(47) {
    private val ssoViewModel: SsoDeepLinkViewModel by viewModels()

    override val viewModel: SsoDeepLinkViewModel
        get() = ssoViewModel

    @Inject
    internal lateinit var signUpNavigator: SignUpNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The overlay is the loading animation.
        setOverlayContent { FadeAnimation() }
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        when (viewEffect) {
            is NavigateToSignUp -> {
                // Sign-up is started first, then this activity finishes, so it does not stay behind
                // sign-up.
                signUpNavigator.startActivity(this, viewEffect.input, null)
                finish()
            }
            // The link cannot be used: closing the dialog closes this activity.
            is ShowErrorDialog -> SimpleDialog.show(viewEffect.dialogContent, supportFragmentManager, TAG) { finish() }
        }
    }

    override fun renderViewState(viewState: ViewState) {
        val state = viewState as CoordinatorViewState
        // The overlay follows isOverlayVisible, while the header follows isContentVisible.
        setOverlayVisible(state.isOverlayVisible)
        setHeaderVisible(state.isContentVisible)
    }

    companion object {
        private const val TAG = "SsoDeepLinkCoordinatorActivity"
    }
}
