package app.tortezo

/*
 * The names TorteZoCoordinatorActivity gives the coordinator's effects. Each stands for the
 * TorteZoDestination the coordinator emits for that step.
 */

/** Every effect of the reissue coordinator. */
typealias TorteZoCoordinatorViewEffect = ReissueNavigationEvent

typealias Finish = TorteZoDestination.Finish

/** An error dialog; its content is [TorteZoDestination.ErrorDialog.dialog]. */
typealias ShowDialog = TorteZoDestination.ErrorDialog

typealias CardActivationRequested = TorteZoDestination.CardActivation

/** Address entry (the address picker), prefilled with its address when there is one. */
typealias NavigateToPickerEvent = TorteZoDestination.AddressEntry

typealias NavigateToCardOrderConfirmation = TorteZoDestination.CardOrderConfirmation

/** The order confirmation after the address changed, refreshing an open address confirmation. */
typealias NavigateToAddressConfirmationFinal = TorteZoDestination.UpdatedCardOrderConfirmation

typealias NavigateToReplacement = TorteZoDestination.ReplacementCard

/*
 * Effects the activity handles that TorteZoCoordinator does not emit today (no step of it implies
 * them); their fields are what the activity reads.
 */

/** An error shown with its text. */
data class ShowError(val message: String) : ReissueNavigationEvent

/** Shows the card order list (upgrade) landing screen. */
object NavigateToCardOrderList : ReissueNavigationEvent

/** Shows the card order landing screen with [input]. */
data class NavigateToCardOrderLanding(val input: com.alleria.wallet.card.api.shared.landing.CardLandingInput) : ReissueNavigationEvent
