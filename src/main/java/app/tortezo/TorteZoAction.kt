package app.tortezo

/**
 * The reissue coordinator's own steps, run by TorteZoCoordinator.sendEvent.
 */
sealed interface TorteZoAction {
    /** Start the flow for its mode. */
    data object Start : TorteZoAction

    /** Load the shipping times for the reason picked and show the reason's next step. */
    data object LoadReplacementOptions : TorteZoAction

    /** Verify the address and load the shipping times; [isFirstScreen] when nothing was shown yet. */
    data class LoadAddressConfirmation(val isFirstScreen: Boolean) : TorteZoAction

    data object ShowOrderConfirmation : TorteZoAction

    /** The order was confirmed with the swipe: submit it as the mode requires. */
    data object SubmitOrder : TorteZoAction

    data object SubmitReorder : TorteZoAction

    data object SubmitUpgrade : TorteZoAction

    data object ShowSuccess : TorteZoAction
}
