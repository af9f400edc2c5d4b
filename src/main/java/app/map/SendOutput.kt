package app.map

/**
 * Wraps one AccountTypeState value, and equality is by that value.
 */
data class SendOutput(val output: AccountTypeState) : DefaultUiState
