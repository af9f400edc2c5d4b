package ewalist

import app.core.repository.RepositoryContract
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput

/** Hands [appResult] to the caller of the EWA transactions list. */
data class EwaListOutput(val appResult: EwaTransactionsOutput) : RepositoryContract

/** The fragment's name for [EwaListOutput]. */
typealias OutputEffect = EwaListOutput

/** Shows [appDialogInfo] as an error dialog; dismissing it closes the list. */
data class DialogEffect(val appDialogInfo: DialogContent) : RepositoryContract
