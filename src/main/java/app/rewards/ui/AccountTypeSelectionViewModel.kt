package app.rewards.ui

import androidx.lifecycle.SavedStateHandle
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.AccountTypeSelectionStateHolder
import app.analytics2.EventTracker
import app.coordinator.StateHolder
import app.coordinator.ViewState
import account.model.CardType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import accounttype.AccountTypeContinueTapped
import accounttype.AccountTypeSelectionEvent
import accounttype.CompareAccountsTapped
import accounttype.PaycardAccountSelected
import accounttype.StandardAccountSelected
import com.alleria.onboarding.base.api.signup.accounttypeselection.AccountTypeSelectionOutput

/**
 * The view model for the account type selection screen.
 *
 * @param analytics The event tracker
 * @param savedStateHandle The SavedStateHandle for this view model
 * @param coroutineScope The coroutine scope
 */
internal class AccountTypeSelectionViewModel(
    val analytics: EventTracker,
    override val savedStateHandle: SavedStateHandle,
    private val coroutineScope: CoroutineScope,
) : BaseViewModel(savedStateHandle) {

    /**
     * Runs as the last step of construction, after the constructor properties are assigned.
     */
    init {
        initialize()
    }

    /**
     * @return The default [AccountTypeSelectionStateHolder]
     */
    override fun createStateHolder(): AccountTypeSelectionStateHolder = AccountTypeSelectionStateHolder(null)

    /**
     * The first view state has no selection, since the holder starts with null.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState = AccountTypeSelectionViewState(
        selectedAccountType = (stateHolder as AccountTypeSelectionStateHolder).selectedOption,
    )

    /**
     * Select an account type.
     */
    suspend fun selectAccountType(accountType: CardType) {
        // Tapping the type already selected returns here, so neither state changes and no
        // duplicate tap event is sent.
        if ((getStateHolder() as AccountTypeSelectionStateHolder).selectedOption == accountType) return
        // The holder is updated before the view state, and both get the same type.
        updateStateHolder { (it as AccountTypeSelectionStateHolder).copy(selectedOption = accountType) }
        updateViewState { AccountTypeSelectionViewState(selectedAccountType = accountType) }
        // The when covers every CardType. STANDARD is tracked as "premier" and PAYCARD as
        // "essential".
        when (accountType) {
            CardType.STANDARD -> analytics.trackEvent(
                "onboardingV2:kyc|accountTypeSelectionV2:premier.tap"
            )
            CardType.PAYCARD -> analytics.trackEvent(
                "onboardingV2:kyc|accountTypeSelectionV2:essential.tap"
            )
        }
    }

    /**
     * The screen's events, each run on [coroutineScope]: a pick selects the type, continue sends
     * the picked type out (nothing while none is picked), compare opens the comparison.
     */
    fun handleAction(event: AccountTypeSelectionEvent) {
        coroutineScope.launch {
            when (event) {
                StandardAccountSelected -> selectAccountType(CardType.STANDARD)
                PaycardAccountSelected -> selectAccountType(CardType.PAYCARD)
                AccountTypeContinueTapped ->
                    (getStateHolder() as AccountTypeSelectionStateHolder).selectedOption?.let {
                        analytics.trackEvent("onboardingV2:kyc|accountTypeSelectionV2:primary.tap")
                        emitEvent(SendOutput(AccountTypeSelectionOutput.ContinueClicked(it)))
                    }
                CompareAccountsTapped -> emitEvent(SendOutput(AccountTypeSelectionOutput.CompareAccountsClicked))
            }
        }
    }

    private companion object {
        const val STATE_VERSION = 0
    }
}
