package account.model

/**
 * State of the account-number button: VIEW/COPY on the direct-deposit form, SHOW/HIDE on the
 * account details (the label is the constant's name).
 */
enum class AccountNumberButtonState {
    VIEW,
    COPY,
    SHOW,
    HIDE,
}
