/*
 * Hosts the workplace-location sign-up flow. The view model emits effects, and handleEffect turns
 * each one into a pushed screen, a dialog, an external launch or the end of the activity. Each
 * pushed screen reports back under a result key, and onCreate registers a listener for each of
 * those keys. Every result goes, with its key, to viewModel.onFragmentResult, so the view model
 * decides the next effect. renderViewState only switches header and overlay visibility from the
 * current state.
 */
package com.alleria.onboarding.locations.impl.milero

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.comparison.ProgressIndicator
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.generic.GenericNavigator
import app.generic.isGenericScreenOnTop
import app.logging.logger
import app.naming.simpleNameOf
import app.signup.SignUpBaseActivity
import app.signupnavigation.SignUpNavigator
import app.workplace.MileRoNavigator
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.locations.api.milero.MileRoCoordinatorOutput
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeFragment
import app.events.EventEmitter
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import milero.FinishMileRo
import milero.FinishSuccessfully
import milero.LaunchRedirectDeeplink
import milero.MileRoCoordinatorViewState
import milero.PopBackStack
import milero.ShowErrorDialog

@AndroidEntryPoint
internal class MileRoCoordinatorActivity :
    SignUpBaseActivity(5) {

    /**
     * Source of effects and view states; its organizationsRepository is also called directly when
     * the flow finishes successfully.
     */
    override val viewModel: MileRoCoordinatorViewModel by viewModels()
    private val logger by logger()

    @Inject
    lateinit var workplaceNavigator: MileRoNavigator

    @Inject
    lateinit var genericNavigator: GenericNavigator

    @Inject
    lateinit var signUpNavigator: SignUpNavigator

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    /** Posts the sticky location change once a workplace is saved (app.dispatch2.SuspendBlock kind 14). */
    @Inject
    lateinit var eventHandler: EventEmitter

    /**
     * Each branch maps one effect type to exactly one UI action, and the view model never sees the
     * outcome here except through later fragment results.
     */
    override fun handleEffect(effect: ViewEffect) {
        when (effect) {

            is FinishMileRo -> finish()

            is FinishSuccessfully -> {
                // Runs in lifecycleScope so the suspend save is tied to this activity;
                // finishWithOutput is reached only after addUserLocation returns normally.
                lifecycleScope.launch {
                    viewModel.organizationsRepository.addUserLocation(
                        locationId = effect.locationId
                    )
                    // The flow ends once the location is saved; this output is built from the
                    // effect's location name alone.
                    finishWithOutput(
                        output = MileRoCoordinatorOutput.Success(effect.locationName)
                    )
                }
            }

            is NavigateToOrganizationSearch -> {
                // The result id passed here must equal the key registered in onCreate, otherwise
                // the search screen's result never reaches the view model.
                pushFragment {
                    workplaceNavigator.toOrganizationSearch(
                        redirectDeeplink = effect.redirectDeeplink,
                        allowCancel = effect.allowCancel,
                        fragmentResultId = signUpNavigator.RESULT_ID_ORGANIZATION_SEARCH,
                    )
                }
            }

            is NavigateToCitySearch -> {
                // Uses RESULT_ID_CITY, which onCreate also listens for; the org id and name from
                // the effect are forwarded unchanged.
                pushFragment {
                    workplaceNavigator.toCitySearch(
                        redirectDeeplink = effect.redirectDeeplink,
                        allowCancel = effect.allowCancel,
                        fragmentResultId = signUpNavigator.RESULT_ID_CITY,
                        locationMode = effect.locationMode,
                        orgId = effect.orgId,
                        orgName = effect.orgName,
                    )
                }
            }

            is NavigateToLocationSearch -> {
                // The search string and location list from the effect are passed through, so the
                // screen opens pre-filled with them.
                pushFragment {
                    workplaceNavigator.toLocationSearch(
                        selectedOrgId = effect.selectedOrgId,
                        selectedOrgType = effect.selectedOrgType,
                        redirectDeeplink = effect.redirectDeeplink,
                        allowCancel = effect.allowCancel,
                        fragmentResultId = signUpNavigator.RESULT_ID_LOCATION_SEARCH,
                        searchString = effect.searchString,
                        locations = effect.locations,
                    )
                }
            }

            is NavigateToLocationPasscode -> {
                pushFragment {
                    // The literal key must match the one registered in onCreate; allowBack is true
                    // only while tries remain, e.g. 2 tries gives true, 0 gives false.
                    LocationPasscodeFragment.newInstance(
                        fragmentResultId = "location_passcode_key",
                        locationId = effect.locationId,
                        orgType = effect.orgType,
                        allowCancel = effect.allowCancel,
                        allowBack = effect.numTriesRemaining > 0,
                        needsOrgFirstTimeSettings = effect.needsOrgFirstTimeSettings
                    )
                }
            }

            is NavigateToSignUpRedirect -> {
                pushFragment {
                    // The literal "sign_up_redirect_key" must stay identical to the key registered
                    // in onCreate.
                    signUpNavigator.toSignUpRedirect(
                        allowCancel = effect.isCancelAllowed,
                        fragmentResultId = "sign_up_redirect_key"
                    )
                }
            }

            is NavigateToGenericScreen -> {
                // Skips the push when a generic screen is already on top, so a repeated effect
                // does not stack a second copy.
                if (!genericNavigator.isGenericScreenOnTop(supportFragmentManager)) {
                    pushFragment {
                        genericNavigator.genericSimpleDialog(
                            resultKey = genericNavigator.RESULT_ID_GENERIC_SCREEN
                        )
                    }
                }
            }

            is ShowErrorDialog -> {
                SimpleDialog.show(
                    dialogContent = effect.dialogContent,
                    fragmentManager = supportFragmentManager,
                    tag = simpleNameOf()
                )
            }

            is LaunchRedirectDeeplink -> {
                // A deeplink that no installed app can handle surfaces only at startActivity, as
                // ActivityNotFoundException; it is logged and shown as a dialog instead of
                // crashing.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(effect.deeplink)
                    // FLAG_ACTIVITY_NEW_TASK makes the target app open in its own task rather than
                    // on top of this flow.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    logger.error(e)
                    val errorTitle = getString(R.string.deeplink_error_title)
                    val organizationName =
                        effect.selectedOrgName ?: getString(R.string.default_organization_name)
                    val deeplinkFailedMessage =
                        getString(R.string.onboarding_login_deeplink_failed, organizationName)
                    SimpleDialog.show(
                        title = errorTitle,
                        message = deeplinkFailedMessage,
                        positiveButtonText = getString(R.string.common_ok),
                        tag = "MileRoCoordinatorActivity",
                        fragmentManager = supportFragmentManager
                    )
                }
            }

            is PopBackStack -> {
                // With cancel allowed, popping may close the whole activity; otherwise a pop
                // happens only above the first entry, e.g. a count of 1 leaves the stack
                // untouched.
                if (effect.allowCancel) {
                    popBackStackOrFinish()
                } else if (supportFragmentManager.backStackEntryCount > 1) {
                    supportFragmentManager.popBackStack()
                }
            }

            is LaunchHelpUrl -> {
                // Opens the help page through the custom-tabs launcher rather than a plain view
                // intent.
                intentLauncher.launchUrl(this, getString(R.string.work_cannot_find_url), false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All six listeners are registered in onCreate after super.onCreate, and each forwards its
        // key and bundle unchanged to the view model.
        listenForFragmentResult(
            requestKey = "sign_up_redirect_key",
            listener = { key, result -> viewModel.onFragmentResult(key, result) },
        )

        listenForFragmentResult(
            requestKey = signUpNavigator.RESULT_ID_ORGANIZATION_SEARCH,
            listener = { key, result -> viewModel.onFragmentResult(key, result) },
        )

        listenForFragmentResult(
            requestKey = signUpNavigator.RESULT_ID_LOCATION_SEARCH,
            listener = { key, result -> viewModel.onFragmentResult(key, result) },
        )

        listenForFragmentResult(
            requestKey = genericNavigator.RESULT_ID_GENERIC_SCREEN,
            listener = { key, result -> viewModel.onFragmentResult(key, result) },
        )

        listenForFragmentResult(
            requestKey = "location_passcode_key",
            listener = { key, result -> viewModel.onFragmentResult(key, result) },
        )

        listenForFragmentResult(
            requestKey = signUpNavigator.RESULT_ID_CITY,
            listener = { key, result -> viewModel.onFragmentResult(key, result) },
        )
    }

    /** Hands each result under [requestKey] to [listener] together with its key. */
    private fun listenForFragmentResult(requestKey: String, listener: (String, Bundle) -> Unit) =
        listenForFragmentResult(requestKey) { result: Bundle -> listener(requestKey, result) }

    /**
     * Visibility and the overlay loader are re-derived from the whole view state on every render.
     */
    override fun renderViewState(viewState: ViewState) {
        // Throws ClassCastException if any other ViewState type is rendered here.
        viewState as MileRoCoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)

        // The overlay lambda is replaced on every render; when showInterimLoader is false it draws
        // nothing.
        setOverlayContent {
            // The overlay is the interim loader.
            if (viewState.showInterimLoader) ProgressIndicator()
        }
    }
}
