package com.alleria.wallet.directdeposit.impl.employerselection

/** What the employer selection screen reports to its view model. */
sealed interface EmployerSelectionAction

/** The preconfigured direct deposit sheet was closed. */
data object BottomSheetDismissed : EmployerSelectionAction

/** The current employer's card was tapped. */
data object CurrentEmployerClicked : EmployerSelectionAction

/** The add-employer card was tapped; [previousSelection] is the card selected before the tap. */
data class AddEmployerClicked(val previousSelection: EmployerCardType?) : EmployerSelectionAction

/** The back arrow of the top bar was tapped. */
data object BackClicked : EmployerSelectionAction

/** The continue button was tapped. */
data object ContinueClicked : EmployerSelectionAction
