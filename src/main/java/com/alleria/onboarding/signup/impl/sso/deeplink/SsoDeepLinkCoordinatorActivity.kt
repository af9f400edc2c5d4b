package com.alleria.onboarding.signup.impl.sso.deeplink

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import app.coordinator.CoordinatorViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import signup.SignUpNavigator
import onboarding.sso.deeplink.NavigateToSignUp
import onboarding.sso.deeplink.ShowErrorDialog
import ssodeeplink.SsoDeepLinkEffect
import ssodeeplink.SsoDeepLinkScreenContent
import onboarding.sso.deeplink.SsoDeepLinkViewModel

@AndroidEntryPoint
class SsoDeepLinkCoordinatorActivity : BaseNavigationActivity<CoordinatorViewState, SsoDeepLinkEffect>() {
    private val viewModel: SsoDeepLinkViewModel by viewModels()

    @Inject
    internal lateinit var signUpNavigator: SignUpNavigator

    override fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        setOverlayContent(screenContent = SsoDeepLinkScreenContent)
    }

    /**
     * Used as an expression, so this `when` must cover every SsoDeepLinkEffect.
     */
    override fun handleEffect(effect: SsoDeepLinkEffect) = when (effect) {
        is NavigateToSignUp -> {
            // Sign-up is started first, then this activity finishes, so it does not stay behind
            // sign-up.
            signUpNavigator.startActivity(this, effect.input, null)
            finish()
        }
        is ShowErrorDialog -> SimpleDialog.show(effect.dialogContent, supportFragmentManager, TAG) { finish() }
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        // The overlay follows isOverlayVisible, while the header follows isContentVisible.
        setOverlayVisible(visible = viewState.isOverlayVisible)
        setHeaderVisible(visible = viewState.isContentVisible)
    }

    companion object {
        private const val TAG = "SsoDeepLinkCoordinatorActivity"
    }
}
