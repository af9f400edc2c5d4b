/*
 * Runs the white-label onboarding flow in one activity. On first creation it pushes the landing
 * screen. Results from the landing and redirect fragments, and from the log-in activity, go to the
 * view model as events. The view model answers with route effects, which handleEffect turns into
 * navigation, links, custom tabs or dialogs. View states only switch header and overlay
 * visibility. The injected fields are first read after super.onCreate.
 */
package com.alleria.onboarding.whitelabel.impl.coordinator

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import app.account.MaintenanceChecker
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.effects.CloseFlow
import app.effects.NavigateBack
import app.effects.NavigateToLogin
import app.effects.NavigateToSignUp
import app.effects.OpenCustomTab
import app.effects.OpenLinkResource
import app.effects.RouteEvent
import app.effects.ShowDialog
import app.effects.WhiteLabelOnboardingCoordinatorViewModel
import app.logging.LoggerTagDelegate
import app.logging.logDefault
import app.onboarding.navigation.pushDestination
import app.signup.SignUpBaseActivity
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.redirect.SignUpRedirectFragment
import com.alleria.onboarding.base.api.redirect.SignUpRedirectInput
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingFragment
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingInput
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import login.LoginNavigator
import signup.SignUpNavigator
import app.update.InAppUpdateHandler

/**
 * The white-label partner's onboarding: the landing screen, the partner's sign-up redirect screen,
 * and the log-in; see [WhiteLabelOnboardingCoordinatorViewModel].
 */
@AndroidEntryPoint
class WhiteLabelOnboardingCoordinatorActivity : SignUpBaseActivity(1) {

    @Inject
    lateinit var signUpNavigator: SignUpNavigator

    @Inject
    lateinit var loginNavigator: LoginNavigator

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    @Inject
    lateinit var inAppUpdateHandler: InAppUpdateHandler

    /**
     * Started from onCreate with this activity as its argument.
     */
    @Inject
    lateinit var getAllScheduledMaintenance: MaintenanceChecker

    /**
     * Replaces the base activity's view model, so the base class routes events and effects through
     * the white-label coordinator. viewModels() scopes it to this activity, so it survives
     * configuration changes.
     */
    override val viewModel: WhiteLabelOnboardingCoordinatorViewModel by viewModels()

    /**
     * Used only to log a failure to open a link resource.
     */
    private val logger by LoggerTagDelegate()

    /**
     * Finishes this activity only when the login result reports success; a log-in that asks for
     * the sign-up instead goes back to the view model, and any other result keeps onboarding open.
     */
    @Suppress("DEPRECATION")
    private val resultLauncher = registerActivityResultLauncher { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            finish()
        } else {
            // Read only for a result that is not OK. A result with no intent or no "output_key"
            // extra sends nothing.
            result.data?.getParcelableExtra<Parcelable>("output_key")?.let { viewModel.sendEvent(it) }
        }
    }

    /**
     * Expects every effect to be a RouteEvent and handles each route event type here.
     */
    override fun handleEffect(viewEffect: ViewEffect) {
        when (val routeEvent = viewEffect as RouteEvent) {
            is CloseFlow -> finish()
            is NavigateToLogin -> loginNavigator.navigateToLogin(this, resultLauncher)
            is NavigateToSignUp -> {
                // A redirect link resource chooses the partner redirect screen inside this
                // activity. With no link resource, the regular sign-up activity starts instead.
                if (routeEvent.signUpRedirectLinkRes != null) {
                    pushDestination {
                        it.clazz = SignUpRedirectFragment::class.java
                        it.input = SignUpRedirectInput(
                            imageRes = routeEvent.signUpRedirectImageRes,
                            orgName = getString(R.string.app_name),
                            headerText = getString(R.string.sign_up_redirect_header_format, getString(R.string.app_name)),
                            bulletTexts = emptyList(),
                            redirectButtonText = getString(R.string.sign_up_redirect_button),
                            logoUrl = null,
                            showGetHelpButton = true,
                        )
                        it.config = AnimationType.Push
                    }
                } else {
                    // Starts a separate sign-up activity with the RegularSignUp input, and this
                    // activity stays open.
                    signUpNavigator.startActivity(this, SignUpCoordinatorInput.RegularSignUp, null)
                }
            }
            is NavigateBack -> popBackStackOrFinish()
            is OpenLinkResource -> {
                // Any exception from resolving the string, parsing it or starting the activity is
                // logged and shown as an unknown-URL dialog instead of crashing. An example is
                // ActivityNotFoundException when no app handles the URI. A null linkRes does
                // nothing.
                try {
                    (routeEvent.linkRes)?.let { resId ->
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(getString(resId))
                        // The viewer opens in its own task rather than on top of onboarding.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    logger.logDefault(e)
                    SimpleDialog.show(
                        title = getString(R.string.error_dialog_unknown_url_title),
                        message = getString(R.string.error_dialog_unknown_url_message, getString(R.string.app_name)),
                        positiveButtonText = getString(R.string.tasks_error_ok),
                        fragmentManager = supportFragmentManager,
                        tag = "WhiteLabelOnboardingCoordinatorActivity",
                    )
                }
            }
            is OpenCustomTab -> intentLauncher.launchUrl(this, getString(R.string.app_intro_terms_url), false)
            is ShowDialog -> SimpleDialog.show(
                routeEvent.dialogContent,
                supportFragmentManager,
                "WhiteLabelOnboardingCoordinatorActivity"
            )
        }
    }

    /**
     * Covers the deprecated getParcelableExtra and getParcelable calls.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inAppUpdateHandler.attachHost(this)
        getAllScheduledMaintenance.launch(this)

        // Registered on every onCreate, including recreation, so results keep reaching the current
        // instance. Each screen puts its output under "output_key" in the bundle it posts with its
        // own key, and any non-null output is forwarded unchanged.
        listenForFragmentResult("white_label_landing_key") { result ->
            result.getParcelable<Parcelable>("output_key")?.let { viewModel.sendEvent(it) }
        }
        listenForFragmentResult("sign_up_redirect_key") { result ->
            result.getParcelable<Parcelable>("output_key")?.let { viewModel.sendEvent(it) }
        }

        // A recreated activity keeps the screens it had.
        if (savedInstanceState == null) {
            // If the launching intent has no input, the landing fragment is pushed without input.
            val input = intent.getParcelableExtra<WhiteLabelOnboardingCoordinatorInput>("input_key")
            pushDestination {
                it.clazz = WhiteLabelLandingFragment::class.java
                it.cancellable = true
                input?.let { coordinatorInput -> it.input = WhiteLabelLandingInput(landingContent = coordinatorInput.landingContent) }
            }
        }
    }

    /**
     * The header follows isContentVisible, and the overlay follows isOverlayVisible.
     */
    override fun renderViewState(viewState: ViewState) {
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }
}
