package com.alleria.onboarding.whitelabel.impl.coordinator

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.signup.SignUpBaseActivity
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import effects.CloseFlow
import effects.NavigateBack
import effects.NavigateToLogin
import app.effects.NavigateToSignUp
import effects.OpenCustomTab
import effects.OpenLinkResource
import app.effects.RouteEvent
import app.effects.ShowDialog
import app.effects.WhiteLabelOnboardingCoordinatorViewModel
import javax.inject.Inject
import app.logging.LoggerTagDelegate
import login.LoginNavigator
import app.account.MaintenanceChecker
import signup.SignUpActionProvider
import app.ui2.NavigationHelper
import update.InAppUpdateHandler

@AndroidEntryPoint
class WhiteLabelOnboardingCoordinatorActivity : SignUpBaseActivity() {

    @Inject
    lateinit var signUpNavigator: SignUpActionProvider

    @Inject
    lateinit var loginNavigator: LoginNavigator

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    @Inject
    lateinit var inAppUpdateHandler: InAppUpdateHandler

    @Inject
    lateinit var getAllScheduledMaintenance: MaintenanceChecker

    private val viewModel: WhiteLabelOnboardingCoordinatorViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    private val logger by LoggerTagDelegate()

    /**
     * Finishes this activity only when the login result reports success; on any other result
     * onboarding stays open.
     */
    private val resultLauncher = registerActivityResultLauncher { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            finish()
        }
    }

    override fun handleEffect(effect: ViewEffect) {
        // Only RouteEvent effects may reach this handler; any other ViewEffect fails the cast with
        // ClassCastException.
        when (val routeEvent = effect as RouteEvent) {
            is CloseFlow -> finish()
            is NavigateToLogin -> loginNavigator.navigateToLogin(this, resultLauncher)
            is NavigateToSignUp -> {
                // The redirect screen is chosen by the link alone, so the image passed to it may
                // still be null.
                if (routeEvent.signUpRedirectLinkRes != null) {
                    val imageRes = routeEvent.signUpRedirectImageRes
                    val brand = appConfiguration.brand
                    pushFragment { SignUpRedirectScreen(brand, imageRes) }
                } else {
                    signUpNavigator.launchActivityForResult(this, SignUpCoordinatorInput.RegularSignUp, null)
                }
            }
            is NavigateBack -> popBackStackOrFinish()
            is OpenLinkResource -> {
                // Failures from resolving the string or starting the activity, such as no app
                // handling the URL, are logged and shown as a dialog instead of crashing. A null
                // linkRes does nothing.
                try {
                    (routeEvent.linkRes)?.let { resId ->
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(getString(resId))
                        // Starts the viewer in its own task.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    logger.logDefault(e)
                    SimpleDialog.show(
                        title = getString(R.string.error_dialog_unknown_url_title),
                        message = getString(R.string.error_dialog_unknown_url_message, getString(R.string.app_name)),
                        buttonOneText = getString(R.string.general_text_ok),
                        dialogTag = "WhiteLabelOnboardingCoordinatorActivity",
                        fm = supportFragmentManager
                    )
                }
            }
            is OpenCustomTab -> intentLauncher.launchUrl(this, getString(R.string.onboarding_terms_and_conditions), false)
            is ShowDialog -> SimpleDialog.showDialogContent(
                routeEvent.dialogContent,
                supportFragmentManager,
                "WhiteLabelOnboardingCoordinatorActivity"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inAppUpdateHandler.attachHost(this)
        getAllScheduledMaintenance.launch(this)

        // Landing results reach the view model only when they are ScreenSuccess, while redirect
        // results are forwarded whatever their type.
        listenForFragmentResult("white_label_landing_key") { screenResult, _ ->
            if (screenResult is ScreenSuccess) viewModel.handleNavigation(screenResult)
        }
        listenForFragmentResult("sign_up_redirect_key") { screenResult, _ ->
            viewModel.handleNavigation(screenResult)
        }

        pushFragment { WhiteLabelLandingScreen(input.landingContent) }
    }

    override fun renderViewState(viewState: ViewState) {
        // Only CoordinatorViewState is accepted; any other state fails the cast.
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }
}
