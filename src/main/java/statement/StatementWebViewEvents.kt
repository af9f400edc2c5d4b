package statement

import java.io.File

/** The statement page was printed to [file] (null when printing failed). */
internal data class AccountSelectionInput(val file: File?) : StatementViewAction

/** The statement's button was tapped: the printed PDF is shared. */
internal data object DownloadStatementClicked : StatementViewAction

/** The error dialog was closed; [closeOnDismiss] asks to leave the screen. */
internal data class DialogDismissed(val closeOnDismiss: Boolean) : StatementViewAction

/** The screen is to read the generated statement's HTML that the coordinator saved, and hand it back. */
internal data object RequestStatementHtml : StatementViewEffect
