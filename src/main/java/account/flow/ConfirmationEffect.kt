package account.flow

/** Requests of the passcode reset flow (ResetPasscodeEmailEvent: send or resend the reset e-mail). */
interface ConfirmationEffect
