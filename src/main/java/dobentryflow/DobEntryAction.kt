package dobentryflow

/** What the user does on the date-of-birth entry screen. */
sealed interface DobEntryAction

/** The typed date, digits only (MMDDYYYY, at most eight). */
data class DateOfBirthChanged(val digits: String) : DobEntryAction

data object DobContinueClicked : DobEntryAction

data object DobBackClicked : DobEntryAction

data object DobCloseClicked : DobEntryAction
