package accounttype

/** What the user does on the account type selection screen (wallet onboarding). */
sealed interface AccountTypeSelectionEvent

/** The standard (premier) account was picked. */
data object StandardAccountSelected : AccountTypeSelectionEvent

/** The paycard (essential) account was picked. */
data object PaycardAccountSelected : AccountTypeSelectionEvent

/** Continue with the picked type; nothing happens while none is picked. */
data object AccountTypeContinueTapped : AccountTypeSelectionEvent

/** Open the comparison of the two account types. */
data object CompareAccountsTapped : AccountTypeSelectionEvent
