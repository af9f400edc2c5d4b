/*
 * Runs the card activation flow as a single host activity. It registers one output listener per
 * child screen; each listener forwards that screen's result to CardActivationViewModel. The view
 * model answers with effects, which handleEffect turns into fragment pushes, finishing the
 * activity, or an error dialog. It also answers with view states, which toggle the header and
 * overlay. Injected navigators build the fragments that live outside this module and supply their
 * result keys. The Hilt component is created lazily and shared through a lock.
 */
package com.alleria.wallet.cardactivation.impl.coordinator

import app.analytics2.EventTracker
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.cardactivation.CardActivationContract
import app.cardactivation.CardActivationDefaults
import app.cardactivation.CardActivationViewModel
import app.cardactivation.NavigateBack
import app.cardactivation.NavigateToBarcodeScanner
import app.cardactivation.NavigateToCardOrderSelection
import app.cardactivation.NavigateToConfettiSuccess
import app.cardactivation.NavigateToDirectDepositTakeover
import app.cardactivation.NavigateToInstantCardNameEntry
import app.cardactivation.NavigateToInstantCardNumberEntry
import app.cardactivation.NavigateToSetPin
import app.cardactivation.SendOutputAndFinish
import app.cardactivation.ShowErrorDialog
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.navigation.api.base.registerOutputListener
import com.alleria.wallet.cardactivation.impl.selection.CardOrderSelectionFragment
import com.alleria.wallet.cardactivation.impl.instantcard.nameentry.InstantCardNameEntryFragment
import com.alleria.wallet.cardactivation.impl.instantcard.numberentry.InstantCardNumberEntryFragment
import confetti.ConfettiSuccessNavigator
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import androidx.lifecycle.ViewModelProvider
import app.component.ComponentManager
import app.navigation.ActivityContextListener
import app.ui3.ViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import directdeposit.DirectDepositNavigator
import javax.inject.Inject
import scanner.BarcodeScannerNavigator
import walletcard.WalletCardNavigator

internal class CardActivationCoordinatorActivity :
    BaseNavigationActivity(), GeneratedComponentManager<Any> {

    /**
     * Volatile so the unlocked first read in getComponentManager sees a fully published instance
     * written by another thread.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()

    init {
        // Registered in init so the fields are injected before onCreate.
        addOnContextAvailableListener(ActivityContextListener(this, 102))
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    /**
     * Double-checked locking. The fast path returns the cached manager without locking. Only when
     * it is null does the code lock and check again, so at most one ComponentManager is ever
     * created.
     */
    private fun getComponentManager(): ComponentManager =
        componentManager ?: synchronized(componentLock) {
            componentManager ?: ComponentManager(this).also { componentManager = it }
        }

    /**
     * Wraps the default factory with ViewModelFactories.createFactory. The viewModels() delegate
     * below resolves CardActivationViewModel through this getter.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)


    @Inject
    lateinit var barcodeScannerNavigator: BarcodeScannerNavigator

    @Inject
    lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator

    @Inject
    lateinit var directDepositNavigator: DirectDepositNavigator

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var walletCardNavigator: WalletCardNavigator

    override val viewModel: CardActivationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each key must equal the key the child screen sends its output under; otherwise its
        // results never reach the view model. This key is shared with the fragment through its
        // constant.
        registerOutputListener(InstantCardNameEntryFragment.INSTANT_CARD_NAME_ENTRY_KEY) { output ->
            viewModel.intake(output)
        }
        // These two keys are plain literals, so they must be kept equal by hand to the keys their
        // screens use.
        registerOutputListener("instant_card_number_entry_key") { output ->
            viewModel.intake(output)
        }
        registerOutputListener("card_order_selection_key") { output ->
            viewModel.intake(output)
        }
        // These keys come from injected navigators, so registration relies on injection having run
        // before onCreate.
        registerOutputListener(directDepositNavigator.takeOverKey) { output ->
            viewModel.intake(output)
        }
        registerOutputListener(barcodeScannerNavigator.resultKey) { output ->
            viewModel.intake(output)
        }
        registerOutputListener(confettiSuccessNavigator.resultKey) { output ->
            viewModel.intake(output)
        }
        registerOutputListener(walletCardNavigator.setPinKey) { output ->
            viewModel.intake(output)
        }

        // Invokes the default spec as a composable lambda with the current composer. Whether the
        // overlay shows is decided later in renderViewState.
        setOverlayContent { (CardActivationDefaults.defaultSpec as ComposableLambda).invoke(currentComposer, 0) }
    }

    override fun renderViewState(viewState: ViewState) {
        // Throws ClassCastException if the view model emits any state other than
        // CoordinatorViewState.
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        val state = viewEffect as CardActivationContract

        when (state) {
            is NavigateBack ->
                popBackStackOrFinish()

            is SendOutputAndFinish -> {
                // Ends the activity and hands the effect's output back to whoever started it.
                finishWithOutput(output = state.output)
            }

            is NavigateToInstantCardNameEntry -> {
                pushFragment { InstantCardNameEntryFragment() }
            }

            is NavigateToBarcodeScanner -> {
                val input = state.input
                // The page view is tracked before the scanner fragment is pushed, so it is logged
                // even if the push is deferred.
                eventTracker.trackEvent(eventName = "physicalCard:activation|codeScanner:pageview")
                pushFragment { barcodeScannerNavigator.createFragment(input) }
            }

            is NavigateToCardOrderSelection -> {
                pushFragment { CardOrderSelectionFragment() }
            }

            is NavigateToInstantCardNumberEntry -> {
                pushFragment { InstantCardNumberEntryFragment() }
            }

            is NavigateToSetPin -> {
                // Like the scanner branch, this logs its page-view event before pushing the
                // screen.
                eventTracker.trackEvent(eventName = "physicalCard:activation|setPin:pageview")
                // The effect carries the set-PIN screen's input.
                pushFragment { walletCardNavigator.createSetPinFragment(input = state.input) }
            }

            is NavigateToDirectDepositTakeover -> {
                val cardAccount = state.cardAccount
                pushFragment { directDepositNavigator.createTakeOverFragment(cardAccount) }
            }

            is NavigateToConfettiSuccess -> {
                pushFragment { confettiSuccessNavigator.createFragment(state.input) }
            }

            is ShowErrorDialog -> {
                // The positive action sends the effect's barcodeScannerInput back into the view
                // model, so the flow continues through intake like any child output.
                SimpleDialog.show(
                    dialogContent = state.dialogContent,
                    fragmentManager = supportFragmentManager,
                    tag = TAG,
                    positiveAction = {
                        viewModel.intake(state.barcodeScannerInput)
                    }
                )
            }
        }
    }

    companion object {

        /**
         * Used as the dialog fragment tag in ShowErrorDialog.
         */
        const val TAG: String = "CardActivationCoordinatorActivity"

    }
}
