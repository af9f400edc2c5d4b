package app.branch.ui

/** Share the generated form through the system share sheet. */
data object ShareFormClicked : ShareCommand

/** Change the share of pay (percent or amount) the form asks for. */
data object EditAllocationClicked : ShareCommand

/** The toolbar's back button. */
data object ShareBackClicked : ShareCommand

/** The toolbar's close button. */
data object ShareCloseClicked : ShareCommand

/** The main button under the form (continue, sign and submit). */
data object ShareButtonClicked : ShareCommand
