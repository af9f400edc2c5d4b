/*
 * Hosts the add-or-update card flow as a thin shell around AddUpdateCardViewModel. Startup work
 * and fragment results go into the view model as calls and actions. The view model answers in two
 * ways. States toggle the header and the overlay. Effects push fragments, show dialogs, start the
 * security check or finish the activity with an output. The security check closes the loop,
 * because its result key is wired in onCreate to the SecurityCheckCompleted action.
 */
package com.alleria.wallet.card.impl.addupdatecard.coordinator

import addupdatecard.AddUpdateCardAction
import addupdatecard.AddUpdateCardCoordinatorEvent
import addupdatecard.AddUpdateCardCoordinatorState
import wallet.addcard.viewmodel.AddUpdateCardViewModel
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.material3.CircularProgressIndicator
import androidx.lifecycle.lifecycleScope
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import app.navigation.EntryPointNavigationActivity
import com.alleria.wallet.card.api.addupdatecard.coordinator.AddUpdateCardCoordinatorOutput
import com.alleria.wallet.card.impl.R
import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryFragment
import dagger.hilt.android.AndroidEntryPoint
import app.util.topNonDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui2.NavigationHelper
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import security.SecurityCheckNavigator
import app.comparison.ToastPresenter
import util.simpleNameOf

@AndroidEntryPoint
internal class AddUpdateCardCoordinatorActivity : EntryPointNavigationActivity(49) {

    /**
     * Obtained through viewModels(), so the same instance survives configuration changes and
     * receives every action sent below.
     */
    override val viewModel: AddUpdateCardViewModel by viewModels()

    @Inject
    lateinit var securityCheckNavigator: SecurityCheckNavigator

    @Inject
    lateinit var toast: ToastPresenter

    @Inject
    lateinit var navigationHelper: NavigationHelper

    /** The app's sticky events (StickyEventCollector kind 9 reads the debit-card link's token from them). */
    @Inject
    lateinit var eventHandler: app.events.EventEmitter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launched on every onCreate, including recreation, and cancelled together with the
        // activity's lifecycle.
        lifecycleScope.launch {
            viewModel.loadBusinessBins()
        }

        // Results posted under this key are forwarded unchanged as CardEntryResultReceived
        // actions.
        listenForFragmentResult("card_entry_key") {
            viewModel.handle(AddUpdateCardAction.CardEntryResultReceived(it))
        }

        // The screen opened by SecurityCheckEvent reports completion here, under the navigator's
        // own result key.
        listenForFragmentResult(securityCheckNavigator.resultKey) {
            viewModel.handle(AddUpdateCardAction.SecurityCheckCompleted)
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // Any other ViewState type throws a ClassCastException here, so the view model must emit
        // only AddUpdateCardCoordinatorState.
        viewState as AddUpdateCardCoordinatorState
        setHeaderVisible(viewState.isContentVisible)
        when (viewState.isFullScreenLoaderVisible) {
            true -> setOverlayContent { CircularProgressIndicator() }
            else -> setOverlayContent {}
        }

        // The overlay shows when either flag is set. With overlay true and loader false, it shows
        // with empty content. With loader true, it shows the spinner whatever the overlay flag is.
        setOverlayVisible(viewState.isOverlayVisible || viewState.isFullScreenLoaderVisible)
    }

    override fun handleEffect(
        effect: ViewEffect,
    ) {
        // Branch-bin events are dropped silently unless CardEntryFragment is the top non-dialog
        // fragment.
        when (effect) {
            is AddUpdateCardCoordinatorEvent.CardActionEvent -> pushFragment { effect.fragmentFactory() }
            is AddUpdateCardCoordinatorEvent.CardEntryEvent -> pushFragment { CardEntryFragment() }
            is AddUpdateCardCoordinatorEvent.CardEntryBranchBinDetectedEvent -> {
                (supportFragmentManager.topNonDialogFragment() as? CardEntryFragment)?.showBranchBinDetectedDialog()
            }
            is AddUpdateCardCoordinatorEvent.SecurityCheckEvent -> {
                // The check screen is shown first, and the done toast appears straight away rather
                // than after the check returns its result.
                securityCheckNavigator.show(supportFragmentManager)
                toast.showToast(this, R.string.general_done)
            }
            is AddUpdateCardCoordinatorEvent.SavedEvent -> finishWithOutput(AddUpdateCardCoordinatorOutput.Succeeded)
            is AddUpdateCardCoordinatorEvent.CanceledEvent -> finishWithOutput(AddUpdateCardCoordinatorOutput.Canceled)

            is AddUpdateCardCoordinatorEvent.ShowErrorDialog -> {
                // Both fixed error dialogs are tagged with this activity's simple name, while
                // ShowDialog uses a literal tag.
                SimpleDialog.show(DialogContent.Error(title = StringOrResValue.StringValue(getString(R.string.error_general))), supportFragmentManager, simpleNameOf(this))
            }
            is AddUpdateCardCoordinatorEvent.ShowGenericErrorDialog -> {
                SimpleDialog.show(DialogContent.Error(title = StringOrResValue.StringValue(getString(R.string.error_generic))), fragmentManager = supportFragmentManager, tag = simpleNameOf(this))
            }
            is AddUpdateCardCoordinatorEvent.ShowDialog -> SimpleDialog.show(effect.content, supportFragmentManager, "AddUpdateCardCoordinatorActivity")
        }
    }
}
