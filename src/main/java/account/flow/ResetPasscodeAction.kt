package account.flow

/** The requests ResetPasscodeCoordinator.handleAction starts in their own coroutine. */
sealed interface ResetPasscodeAction {
    /** Requests the reset code; [isResend] only picks which "code sent" event follows. */
    data class SendCode(val isResend: Boolean) : ResetPasscodeAction

    /** Refreshes the session and reads the stored e-mail for the verification step. */
    data object FetchUserPreferences : ResetPasscodeAction
}
