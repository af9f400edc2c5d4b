package app.rewards.ui

import account.model.CardType
import app.coordinator.ViewState

/** What the account type selection screen shows: the type picked so far, or none. */
data class AccountTypeSelectionViewState(
    val selectedAccountType: CardType?,
) : ViewState
