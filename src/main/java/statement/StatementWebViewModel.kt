/*
 * Shows one statement's HTML and offers it as a PDF to share. Loading starts when the base class
 * reports loading: a generated statement asks the screen for its saved HTML, and a monthly one is
 * fetched from statementsRepository for its month. Screen actions go through sendAction, each in
 * its own coroutine on dispatcher. The printed PDF file is kept in the state holder, and the
 * download button is shown only while one exists. Errors stop the loader and show a dialog that
 * closes the screen when dismissed.
 */
package statement

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.logError
import app.analytics2.EventTracker
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.suspend.StatementsSource
import app.suspend.WalletAccountRepository
import com.alleria.account.statements.impl.view.StatementWebViewInput
import com.alleria.account.statements.impl.view.StatementWebViewOutput
import com.alleria.account.statements.impl.view.StatementWebViewStateHolder
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.time.YearMonth

/**
 * One statement shown as a web page. A generated statement's HTML was saved by the coordinator and
 * is read back by the screen; a monthly statement is fetched for its month. Once the page is printed
 * to a PDF the download is offered, and the PDF is what gets shared.
 */
class StatementWebViewModel(
    private val statementsRepository: StatementsSource,
    private val walletAccountRepository: WalletAccountRepository,
    private val eventTracker: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    /**
     * Casts the base view model's input on every read; anything other than a StatementWebViewInput
     * throws ClassCastException.
     */
    private val screenInput: StatementWebViewInput
        get() = input as StatementWebViewInput

    init {
        initialize()
    }

    /**
     * The holder starts with no PDF; AccountSelectionInput fills it once the page is printed.
     */
    override fun createStateHolder(): StateHolder =
        StatementWebViewStateHolder(statementPdf = null, isBusiness = screenInput.isBusiness, dateRange = screenInput.statement.date)

    /**
     * isLoading starts true, so the loader shows until showHtml or showError clears it.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState =
        StatementWebViewViewState(
            date = screenInput.statement.date,
            html = null,
            isDownloadVisible = false,
            isLoading = true,
            isBusiness = screenInput.isBusiness,
            showBottomSheet = false,
        )

    /**
     * Only a change to true starts a load; a change to false does nothing here.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) viewModelScope.launch(dispatcher) { loadStatement() }
    }

    /** The screen's actions. */
    fun handleAction(action: StatementViewAction) = sendAction(action)

    /**
     * Returns at once: the action is handled later in a launched coroutine and is not awaited.
     */
    fun sendAction(action: StatementViewAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is HandleCachedStatementHtml -> showHtml(action.html)
                is DialogDismissed -> if (action.closeOnDismiss) emitEvent(SendOutput(StatementWebViewOutput.PopBackStack))
                is AccountSelectionInput -> {
                    // The PDF is stored before the download becomes visible, so a tap on the
                    // visible button finds the file in the holder.
                    updateStateHolder { (it as StatementWebViewStateHolder).copy(statementPdf = action.file) }
                    updateViewState { (it as StatementWebViewViewState).copy(isDownloadVisible = action.file != null) }
                }
                // Only hides the sheet; the stored PDF and the download button stay as they are.
                DismissBottomSheet -> updateViewState { (it as StatementWebViewViewState).copy(showBottomSheet = false) }
                // If no PDF has been printed yet, the tap does nothing.
                DownloadStatementClicked -> (getStateHolder() as StatementWebViewStateHolder).statementPdf?.let { emitEvent(LaunchSharePdfIntent(it)) }
            }
        }
    }

    private suspend fun loadStatement() {
        // A generated statement is never fetched. The screen answers RequestStatementHtml with a
        // HandleCachedStatementHtml action, and sendAction shows that HTML.
        if (screenInput.isGenerated) {
            emitEvent(RequestStatementHtml)
            return
        }
        // A monthly statement covers its whole month.
        val statement = screenInput.statement
        // For example, year 2024 and month 2 give a range from "2024-02-01" to "2024-02-29", the
        // ISO strings that LocalDate.toString produces.
        val month = YearMonth.of(statement.year.toInt(), statement.month.toInt())
        try {
            when (val result = statementsRepository.getStatementHtml(month.atDay(1).toString(), month.atEndOfMonth().toString())) {
                is Either.Success -> showHtml(result.value)
                is Either.Failure -> showError(result.value.dialogContent)
            }
        } catch (e: Exception) {
            // Any exception thrown by the fetch is logged and shown as an error dialog with code
            // 905, instead of leaving the loader spinning.
            logger.logError(e)
            showError(DialogContent.Error(errorCode = 905))
        }
    }

    private suspend fun showHtml(html: String) {
        updateViewState { (it as StatementWebViewViewState).copy(html = html, isLoading = false) }
    }

    /**
     * The loader is hidden first. closeOnDismiss = true later comes back as DialogDismissed(true),
     * which pops the screen.
     */
    private suspend fun showError(dialogContent: DialogContent) {
        updateViewState { (it as StatementWebViewViewState).copy(isLoading = false) }
        emitEvent(ShowTerminatingErrorDialog(dialogContent, closeOnDismiss = true))
    }

}
