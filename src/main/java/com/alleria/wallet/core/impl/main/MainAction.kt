package com.alleria.wallet.core.impl.main

import com.alleria.models.api.wallet.ActionType
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.models.api.wallet.Transaction
import com.alleria.wallet.core.impl.main.model.BrazeCards
import com.alleria.wallet.core.impl.main.model.ContentMode

/**
 * An action the wallet main screen sends to its view model (WalletMainViewModel.postAction).
 */
interface MainAction

/** The user switched between the transactions and the cash flow tab. */
internal data class ContentModeChanged(val contentMode: ContentMode) : MainAction

/** Braze delivered its content cards for the wallet home. */
internal data class BrazeCardsCollected(val brazeCards: BrazeCards) : MainAction

/** The screen is up for the first time: the initial loads start. */
internal data object Loading : MainAction

/** Reloads the card account and the activity cards (card locked, card ordered). */
internal data object CardActionState : MainAction

/** Drops the activity cards whose action is [key] (the flow they offered is done). */
internal data class RemoveCardActivity(val key: ActionType) : MainAction

/** Posted when the screen pauses (WalletMainFragment.onPause); the view model has no branch for it. */
internal data object ConfirmedTotal : MainAction

/** Wallet home's card controls quick action was tapped (sends WalletMainOutput.NavigateToCardControlsSheet). */
internal data object CardControlsClicked : MainAction

/** Wallet home's account number quick action was tapped (sends WalletMainOutput.NavigateToAccountNumbers). */
internal data object AccountNumbersClicked : MainAction

/** A transaction row of wallet home was tapped (sends WalletMainOutput.NavigateToTransactionDetails). */
internal data class TransactionClicked(val transaction: Transaction) : MainAction

/** An activity card of wallet home was tapped (sends WalletMainOutput.ActivityCardClicked). */
internal data class ActivityCardTapped(val activityCard: ActivityCard) : MainAction

/** Wallet home's add funds quick action was tapped (sends WalletMainOutput.NavigateToAddFundsSheet). */
internal data object AddFundsClicked : MainAction

/** Wallet home's move funds quick action was tapped (sends WalletMainOutput.NavigateToMoveFundsSheet). */
internal data object MoveFundsClicked : MainAction

/** Sent by NavigationAction kind 13; the view model has no branch for it. */
internal data object ValsaVexLandingAction : MainAction

/** Sent by NavigationAction kind 14; the view model has no branch for it. */
internal data object DetailType : MainAction
