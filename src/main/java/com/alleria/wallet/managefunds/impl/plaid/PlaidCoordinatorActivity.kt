/*
 * Turns view model effects into Android work and sends each outcome back to the view model as an
 * action. Effects launch Plaid Link, show the security check with an error toast, push a
 * deactivation fragment, show loading or error dialogs, or finish the activity. Link results come
 * back through the activity result launcher. Link events come back through a listener set on Plaid
 * before each launch. Security check results come back through a fragment result listener set in
 * onCreate. The Plaid listener is cleared in onDestroy, and renderViewState maps the coordinator
 * state to header and overlay visibility.
 */
package com.alleria.wallet.managefunds.impl.plaid

import app.analytics2.EventTracker as EventLogger
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.managefunds.impl.R
import com.plaid.link.OpenPlaidLink as OpenFenreRel
import com.plaid.link.Plaid
import com.plaid.link.configuration.LinkTokenConfiguration
import app.coordinator.CoordinatorViewState
import app.comparison.ToastPresenter as Toast
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.events.EventEmitter
import javax.inject.Inject
import kotlinx.coroutines.launch
import plaidcoordinator.PackageName
import app.navigation.actions.PlaidCoordinatorViewModel
import app.preferences.UserPreferencesRepository as UserPrefHelper
import security.SecurityCheckNavigator
import app.signup.SignUpBaseActivity
import util.simpleNameOf

class PlaidCoordinatorActivity :
    SignUpBaseActivity(3) {
    @Inject
    lateinit var dataStore: UserPrefHelper

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var securityCheckNavigator: SecurityCheckNavigator

    @Inject
    lateinit var toast: Toast

    /** The app's sticky events; StickyEventCollector hands the bank authentication on from them. */
    @Inject
    lateinit var eventHandler: EventEmitter

    override val viewModel: PlaidCoordinatorViewModel by viewModels()

    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires; the OpenPlaidLink result is forwarded unchanged as
     * OnPlaidOauthResult.
     */
    private val fenreRelLauncher: ActivityResultLauncher<LinkTokenConfiguration> =
        registerForActivityResult(OpenFenreRel()) { linkResult ->
            viewModel.sendAction(PlaidCoordinatorViewModel.Action.OnPlaidOauthResult(linkResult))
        }

    override fun handleEffect(viewEffect: ViewEffect) {
        // The safe cast makes this return early and ignore any effect that is not a
        // PlaidCoordinatorViewModel.Effect.
        when (val effect = viewEffect as? PlaidCoordinatorViewModel.Effect ?: return) {
            is PlaidCoordinatorViewModel.Effect.HandleFenreRelResult -> {
                // Copied into a local so the listener keeps the view name from this effect, even
                // if later effects carry another.
                val previousViewName = effect.previousViewName
                // Set before the launch so events from the start of the Link session reach
                // analytics; each HandleFenreRelResult effect replaces the previous listener.
                Plaid.setLinkEventListener { linkEvent ->
                    viewModel.sendAction(
                        PlaidCoordinatorViewModel.Action.CaptureAnalytics(
                            linkEvent,
                            previousViewName
                        )
                    )
                }
                fenreRelLauncher.launch(
                    effect.output
                )
            }

            is PlaidCoordinatorViewModel.Effect.PrefetchUberRewards -> viewModel.sendAction(
                PackageName(
                    packageName,
                    getString(R.string.app_name)
                )
            )

            is PlaidCoordinatorViewModel.Effect.PlaySecurityCheck -> {
                // The outcome of the security check is not handled here; the fragment result
                // listener in onCreate turns any result into CloseMaterial.
                securityCheckNavigator.show(supportFragmentManager)
                toast.showToast(this@PlaidCoordinatorActivity, R.string.an_error_occured_message)
            }

            is PlaidCoordinatorViewModel.Effect.ProcessDeactivatedAccount -> pushFragment {
                UserDeactivationManager.getInstance(this@PlaidCoordinatorActivity).createFragment()
            }

            is PlaidCoordinatorViewModel.Effect.FinishWithPlaidSuccessResult -> {
                val cardNumberProvider = effect.output
                // With no output the activity finishes without passing a result through
                // finishWithOutput.
                if (cardNumberProvider != null) {
                    finishWithOutput(cardNumberProvider)
                } else {
                    finish()
                }
            }

            is PlaidCoordinatorViewModel.Effect.ShowUberLoadingDialog -> SimpleDialog.showLoadingDialog(
                tag = simpleNameOf(),
                fragmentManager = supportFragmentManager
            )

            is PlaidCoordinatorViewModel.Effect.ShowUberErrorDialog -> {
                // The lambda given to the dialog sends the same output back to the view model as
                // OnError; the dialog is tagged with the same simpleNameOf() tag as the loading
                // dialog.
                SimpleDialog.show(
                    effect.output,
                    supportFragmentManager,
                    simpleNameOf()
                ) {
                    viewModel.sendAction(PlaidCoordinatorViewModel.Action.OnError(effect.output))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Effects are collected for the lifetime of lifecycleScope, which ends when the activity
        // is destroyed.
        // (BaseNavigationActivity.onCreate collects them: a second collector would handle each twice.)
        // Any result from the security check closes the flow; the result key and bundle are
        // ignored.
        listenForFragmentResult(securityCheckNavigator.resultKey) { _ ->
            viewModel.sendAction(PlaidCoordinatorViewModel.Action.CloseMaterial)
        }

        // Only the overlay content is set here; whether it shows is decided by renderViewState.
        setOverlayContent {
            PlaidLoadingOverlay()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after super.onDestroy so the listener set on Plaid, whose lambda refers to this
        // activity's viewModel, does not outlive the activity.
        Plaid.clearLinkEventListener()
    }

    override fun renderViewState(viewState: ViewState) {
        // Unchecked cast: any ViewState that is not a CoordinatorViewState throws
        // ClassCastException here.
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }
}
