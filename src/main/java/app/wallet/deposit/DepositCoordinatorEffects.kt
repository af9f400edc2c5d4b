package app.wallet.deposit

import app.coordinator.ViewEffect

/** What the deposit coordinator view model is asked to do by its screen. */
sealed interface DepositCoordinatorAction

/** The coordinator's screen is ready: open the deposit flow its input asks for. */
data object StartDepositFlow : DepositCoordinatorAction

/** Close the deposit flow. */
data object CloseDeposit : ViewEffect

/** Close the deposit flow after an unexpected screen result. */
data object CloseOnError : ViewEffect

/** Show the cash deposit map (where cash can be loaded). */
data object NavigateToCashDeposit : ViewEffect

/** Show the check deposit screen. */
data object NavigateToCheckDeposit : ViewEffect

/** Show the business check deposit screen; [showBack] puts a back button on it. */
data class NavigateToBusinessCheckDeposit(val showBack: Boolean) : ViewEffect
