package com.alleria.wallet.core.impl.coordinator

// Effects the wallet coordinator view model emits that carry no screen input of their own;
// WalletCoordinatorFragment turns each into its navigation call.

/** Pops the current child screen. */
data object PopBackStack : CardControlsData

/** Tells wallet main to reload its data (card lock or card order changed). */
data object UpdateWalletMainData : CardControlsData

data object NavigateToEwaTab : CardControlsData

data object NavigateToWalletOnboarding : CardControlsData

data object NavigateToWalletRequirements : CardControlsData

data object NavigateToAccountTabUpgrade : CardControlsData

data object NavigateToAtm : CardControlsData

data object NavigateToZalroTec : CardControlsData

/** Opens the ATM limits flow (the AtmLimits sub-action). */
data object NavigateToAtmLimits : CardControlsData

data object ShowNotificationPermissionSheet : CardControlsData

/** Asks to confirm activation; the dialog's answer comes back as ActivateStandardCard(fromDialog = true). */
data class ShowCardActivationWarningDialog(val barcode: String?) : CardControlsData

// Follow-up actions the view model sends itself through emitAction.

/** Loads the payout limits and opens the add-funds sheet. */
data object ShowAddFundsOptions : CoordinatorOutput

/** Opens the card controls sheet. */
data object ShowCardControlsOptions : CoordinatorOutput

/** Loads the ACH limits and opens withdraw, on the add-bank step when openAddBank is set. */
data class StartWithdraw(val openAddBank: Boolean) : CoordinatorOutput

data object AddCardToGooglePay : CoordinatorOutput

data object LaunchUberDriverApp : CardControlsData

data object NavigateToContactSupport : CardControlsData

data object RefreshCardControlsWebView : CardControlsData

data object RequestReview : CardControlsData
