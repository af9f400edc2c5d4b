package app.withdraw

/**
 * The withdraw confirmation screen's one action: send the transfer. The view model asks for the
 * passcode first.
 */
object ConfirmationAction
