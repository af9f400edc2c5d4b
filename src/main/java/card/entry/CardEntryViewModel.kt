/*
 * Backs the card entry screen by building the initial view state from the navigation input and a
 * state holder, then handling screen actions on viewModelScope. Continue copies the submitted form
 * entries into both the view state and the holder before emitting the continue output. Close emits
 * the close output, and SetLoading only flips the view state flag. Clearing the card number blanks
 * it in both places.
 */
package card.entry

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryInput
import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryOutput
import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryStateHolder
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.suspend.TabaPayRepository as CardVaultRepositoryContract

internal class CardEntryViewModel(
    override val savedStateHandle: SavedStateHandle,
    val repository: CardVaultRepositoryContract,
) : BaseViewModel(savedStateHandle) {

    init {
        // Runs the base class setup in the constructor, before any action can arrive.
        initialize()
    }

    /** The card entry screen's actions: continue stores the typed values and sends them on. */
    fun handleAction(action: CardEntryAction) {
        // Each action runs in its own coroutine, so the caller does not wait for one action to
        // finish before sending the next.
        viewModelScope.launch {
            when (action) {
                is HandleContinueClick -> handleContinueClick(action)
                is CardEntryCloseClick -> emitEvent(SendOutput(CardEntryOutput.CloseClicked))
                is SetLoading -> updateViewState { (it as CardEntryViewState).copy(isLoading = action.isLoading) }
            }
        }
    }

    /** Where the screen's dialog callbacks run their actions (DI hands this view model none). */
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * The branch BIN dialog's confirmation: with [UpdateClearCardNumberAction.clearText] the typed
     * card number is cleared from the view state and the holder.
     */
    suspend fun handleClearCardNumberAction(action: UpdateClearCardNumberAction) {
        // A false flag leaves both states untouched; otherwise the view state is cleared first,
        // then the holder.
        if (!action.clearText) return
        updateViewState { (it as CardEntryViewState).copy(cardNumber = "") }
        updateStateHolder { (it as CardEntryStateHolder).copy(cardNumber = "") }
    }

    override fun createStateHolder(): StateHolder = CardEntryStateHolder()

    override fun createViewState(stateHolder: StateHolder): ViewState {
        stateHolder as CardEntryStateHolder
        // Input must be a CardEntryInput, or this cast throws.
        val input = input as CardEntryInput
        // Labels and business bins come from the input, field values come from the holder, and
        // isLoading always starts false.
        return CardEntryViewState(
            toolbarTitleResId = input.toolbarTitleResId,
            descResId = input.descResId,
            secondaryDescResId = input.secondaryDescResId,
            buttonTextResId = input.buttonTextResId,
            businessBins = input.businessBins,
            isLoading = false,
            cardNumber = stateHolder.cardNumber,
            expirationDate = stateHolder.expirationDate,
            securityCode = stateHolder.securityCode,
            address = stateHolder.address,
            city = stateHolder.city,
            state = stateHolder.state,
            zipCode = stateHolder.zipCode,
        )
    }

    suspend fun handleContinueClick(action: HandleContinueClick) {
        // associate keeps the last value per key, so a duplicate key resolves to the later entry,
        // and any expected key that is absent becomes an empty string; for example, entries
        // card_number "4111" and zip given twice, "1" then "2", yield zip "2" and city "".
        val formMap = action.formEntries.associate { it.key to it.entryValue }
        val cardNumber     = formMap["card_number"]   ?: ""
        val expirationDate = formMap["exp_date"]      ?: ""
        val securityCode   = formMap["security_code"] ?: ""
        val address        = formMap["address"]       ?: ""
        val city           = formMap["city"]          ?: ""
        val state          = formMap["state"]         ?: ""
        val zipCode        = formMap["zip"]           ?: ""

        // Update view state — loading false, fields populated
        updateViewState { currentViewState ->
            (currentViewState as CardEntryViewState).copy(
                isLoading = false,
                cardNumber = cardNumber,
                expirationDate = expirationDate,
                securityCode = securityCode,
                address = address,
                city = city,
                state = state,
                zipCode = zipCode,
            )
        }

        // Persist in stateHolder
        val update = UpdateStateHolder(
            cardNumber,
            expirationDate,
            securityCode,
            address,
            city,
            state,
            zipCode,
        )
        // The holder is replaced wholesale with these seven values rather than merged with the
        // current holder.
        updateStateHolder { holder -> update(holder as CardEntryStateHolder) }

        // Send the continue output
        val output = CardEntryOutput.ContinueClicked(action.formEntries)
        // The output carries the original entry list, not the deduplicated map, so repeated keys
        // still reach the receiver.
        emitEvent(SendOutput(output))
    }
}
