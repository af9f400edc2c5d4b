package app.ewa.main

/** Opens the wallet tab (the user orders a card there). */
internal data object NavigateToWalletTab : CoordinatorEvent

/** Opens the wallet tab at its direct deposit setup. */
internal data object NavigateToWalletTabAddDirectDeposit : CoordinatorEvent

/** Stacks the EWA transactions list on top of the current screen. */
internal data object NavigateToTransactions : CoordinatorEvent

/** Opens the EWA help page. */
internal data object NavigateToHelpUrl : CoordinatorEvent

/** Goes back one screen (or leaves the coordinator on its last one). */
internal data object PopBackStack : CoordinatorEvent

/** Goes back to the main screen, dropping every screen stacked above it. */
internal data object PopToMain : CoordinatorEvent
