package blocker

/**
 * A card action state wrapping the output to be emitted.
 */
internal data class SendOutput(
    val output: ConfirmationViewModel
) : CardActionState
