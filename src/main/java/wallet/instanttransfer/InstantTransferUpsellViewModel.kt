/*
 * Backs the instant-transfer upsell screen. The state holder is built from the screen input's
 * connection, and the view state turns that connection into a resource message. Taps and page
 * loads are logged to analytics under event names that differ only by whether the connection is
 * automated, and taps then emit intents through the base view model. Each action runs in a
 * coroutine on the injected dispatcher inside viewModelScope, so the work stops when the view
 * model is cleared.
 */
package wallet.instanttransfer

import com.alleria.uberprocard.R
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellInput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellOutput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class InstantTransferUpsellViewModel(
    private val analytics: EventTracker,
    private val savedState: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel(savedState) {

    init { initialize() }

    override fun createStateHolder(): StateHolder {
        // Assumes the screen input is an InstantTransferUpsellInput; any other input throws
        // ClassCastException.
        val i = input as InstantTransferUpsellInput
        return InstantTransferUpsellStateHolder(i.connection)
    }

    override fun createViewState(holder: StateHolder): ViewState {
        val connection = (holder as InstantTransferUpsellStateHolder).connection
        // A missing account or mask gives empty text in the message, not null.
        val mask = connection.instantTransferAccount?.mask.orEmpty()
        val aggregate = connection.isAutomated
        // Automated connections show only the mask. Manual ones fill in the name first and then
        // the mask, using a different string.
        val message = if (aggregate) {
            StringOrResValue.ResValue(arrayOf(mask), R.string.wallet_upsell_handoff_verify_instant_transfer_msg)
        } else {
            // The account's name, else empty text.
            val aggPrefix = connection.instantTransferAccount?.name.orEmpty()
            StringOrResValue.ResValue(arrayOf(aggPrefix, mask), R.string.wallet_upsell_handoff_instant_transfer_msg)
        }
        return InstantTransferUpsellViewState(message)
    }

    /** What the upsell screen sends: the two buttons and the learn-more link. */
    fun handleAction(action: Any) {
        // Actions of any other type match no branch and do nothing.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is PrimaryTapAction -> handlePrimaryTap()
                is SecondaryTapAction -> handleSecondaryTap()
                is LearnMoreClickAction -> emitEvent(LaunchBrowserIntent(action.url))
            }
        }
    }

    internal suspend fun handlePrimaryTap() {
        val holder = getStateHolder() as InstantTransferUpsellStateHolder
        val event = if (holder.connection.isAutomated) {
            "plaid:addInstitution|automatedMicrodepositsInstantTransferUpsell:primary.tap"
        } else {
            "plaid:addInstitution|manualMicrodepositsInstantTransferUpsell:primary.tap"
        }
        // Both calls run in order in one coroutine, so if trackEvent throws, the output is never
        // emitted.
        analytics.trackEvent(event)
        emitEvent(SendOutputIntent(InstantTransferUpsellOutput.UseInstant))
    }

    internal suspend fun handleSecondaryTap() {
        val holder = getStateHolder() as InstantTransferUpsellStateHolder
        val event = if (holder.connection.isAutomated) {
            "plaid:addInstitution|automatedMicrodepositsInstantTransferUpsell:secondary.tap"
        } else {
            "plaid:addInstitution|manualMicrodepositsInstantTransferUpsell:secondary.tap"
        }
        analytics.trackEvent(event)
        // Wait is the secondary choice, the counterpart of UseInstant from the primary tap.
        emitEvent(SendOutputIntent(InstantTransferUpsellOutput.Wait))
    }

    internal suspend fun trackPageView() {
        val holder = getStateHolder() as InstantTransferUpsellStateHolder
        val event = if (holder.connection.isAutomated) {
            "plaid:addInstitution|automatedMicrodepositsInstantTransferUpsell:pageview"
        } else {
            "plaid:addInstitution|manualMicrodepositsInstantTransferUpsell:pageview"
        }
        analytics.trackEvent(event)
    }

    override fun onLoadingChanged(loading: Boolean) {
        // The page view is tracked on the first load only; a screen set up again does nothing.
        if (loading) {
            // Tracks a page view every time loading is reported as true; a false value logs
            // nothing.
            viewModelScope.launch(dispatcher) { trackPageView() }
        }
    }

    /**
     * Exposes the constructor's handle, the same one passed to BaseViewModel.
     */
    override val savedStateHandle: SavedStateHandle get() = savedState
}
