/*
 * Coordinates the account-statements flow by turning the starting input and each child screen's
 * output into navigation events and a single content-visibility flag. Work enters through
 * sendEffect, which runs every request in its own coroutine on the injected dispatcher and routes
 * it to loadStatement, handleCreateResult or a direct event. When loading starts, onLoadingChanged
 * triggers loadStatement, which opens the list, the create form or a deep-linked month. A finished
 * create form leads to fetchStatement, which fetches the statement HTML for a date range and opens
 * it or shows an error dialog. The only view state is a CoordinatorViewState, and it starts with
 * both flags false.
 */
package app.coordinators

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.LoggerTagDelegate
import app.logging.logError
import app.ui3.ErrorReporter
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.model.failure
import app.suspend.StatementsSource
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorInput
import com.alleria.account.statements.impl.create.CreateStatementOutput
import com.alleria.account.statements.impl.list.StatementCellElement.StatementItemElement
import com.alleria.account.statements.impl.list.YearMonthPatterns
import com.alleria.account.statements.impl.list.StatementsListOutput
import com.alleria.account.statements.impl.view.StatementWebViewOutput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class StatementsViewModel(
    private val statementsRepository: StatementsSource,
    private val ioDispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(
    savedStateHandle
) {

    /**
     * No state is kept across process death, so restored instances rebuild from the input alone.
     */
    override fun createStateHolder(): StateHolder = NoStateHolder

    override fun createViewState(stateHolder: StateHolder): ViewState =
        CoordinatorViewState(/* isContentVisible = */ false, /* isOverlayVisible = */ false)

    /** The coordinator's view state with [transform] applied (the base keeps it as a ViewState). */
    private suspend fun updateCoordinatorViewState(transform: CoordinatorViewState.() -> CoordinatorViewState) =
        updateViewState { (it as CoordinatorViewState).transform() }

    /**
     * Replaces only the content flag and carries the current overlay flag over, so the fetch paths
     * never change overlay visibility.
     */
    private fun CoordinatorViewState.copy(isContentVisible: Boolean) = CoordinatorViewState(isContentVisible, isOverlayVisible)

    override fun onLoadingChanged(isLoading: Boolean) {
        // Only a switch to loading starts the flow, and each such switch runs loadStatement again.
        if (isLoading) {
            sendEffect(StatementsOutput.OutputEffect)
        }
    }

    suspend fun handleCreateResult(effect: CreateStatementOutput) {
        when (effect) {
            is CreateStatementOutput.FinishWithResult -> {
                // A deep-linked form has a list opened in this flow, while a form opened from an
                // existing screen just closes, before the fetched statement opens on top.
                if (effect.fromDeepLink) {
                    emitEvent(
                        NavigateToStatementsList(
                            statementGroup = null,
                            isBusiness = effect.isBusiness,
                            fromDeepLink = true,
                        )
                    )
                } else {
                    emitEvent(PopBackStackOrFinish)
                }
                // Runs after the navigation event, so the web view event from a successful fetch
                // comes after the list or back step.
                fetchStatement(
                    startDate = effect.startDate,
                    endDate = effect.endDate,
                    isBusiness = effect.isBusiness,
                    fromDeepLink = effect.fromDeepLink,
                )
            }

            is CreateStatementOutput.PopBackStack -> {
                emitEvent(PopBackStackOrFinish)
            }

            else -> {
                handleUnexpectedOutput()
            }
        }
    }

    suspend fun loadStatement() {
        // The input must be a StatementsCoordinatorInput, or the cast throws a ClassCastException.
        val inputValue = input as StatementsCoordinatorInput
        val isBusiness = inputValue.isBusiness
        val statementDateFromDeepLink = inputValue.statementDateFromDeepLink

        // Without a deep-linked date, the create flag wins over the list flag. A list opened this
        // way is marked as a deep link only when the input says so.
        if (statementDateFromDeepLink.isNullOrBlank()) {
            if (inputValue.isCreateStatementDeepLink) {
                emitEvent(NavigateToCreateStatementEvent(
                    /* fromDeepLink = */ true,
                    /* isBusiness = */ isBusiness,
                ))
            } else {
                emitEvent(
                    NavigateToStatementsList(
                        statementGroup = null,
                        isBusiness = isBusiness,
                        fromDeepLink = inputValue.isStatementsListDeepLink,
                    )
                )
            }
        } else {
            // The list is emitted before the web view, so leaving the deep-linked statement
            // returns to the list.
            emitEvent(
                NavigateToStatementsList(
                    statementGroup = null,
                    isBusiness = isBusiness,
                    fromDeepLink = true,
                )
            )

            // Assumes year first and month second, separated by "-". A value without "-" throws
            // here, before the formatter checks it. For example, "2023-04" gives year "2023" and
            // month "04".
            val dateParts = statementDateFromDeepLink.split("-")
            val year = dateParts[0]
            val month = dateParts[1]

            // Throws if the value does not match YearMonthPatterns.yearMonthFormatter. "MMM yyyy"
            // and "MMMM" use the default locale, so in English "2023-04" gives "Apr 2023" and
            // "April".
            val yearMonth = YearMonth.parse(statementDateFromDeepLink, YearMonthPatterns.yearMonthFormatter)
            val monthYearText = yearMonth.format(DateTimeFormatter.ofPattern("MMM yyyy"))
            val month2Title = yearMonth.format(DateTimeFormatter.ofPattern("MMMM"))

            val deepLinkStatement = StatementItemElement(
                date = monthYearText,
                month = month,
                year = year,
                monthName = month2Title,
            )

            // No HTML is passed, unlike the fetch path, which supplies the generated HTML.
            emitEvent(
                NavigateToStatementWebView(
                    statementItem = deepLinkStatement,
                    generatedHtml = null,
                    isFromDeepLink = true,
                    isBusiness = inputValue.isBusiness,
                )
            )
        }
    }

    suspend fun fetchStatement(
        startDate: String,
        endDate: String,
        isBusiness: Boolean,
        fromDeepLink: Boolean,
    ) {
        // Content stays visible while the request runs. Every outcome below, including thrown
        // exceptions, sets it back to false.
        updateCoordinatorViewState { copy(isContentVisible = true) }
        val logger by LoggerTagDelegate()
        try {
            // Any parse failure below is inside the try, so it ends in the 905 error dialog rather
            // than a crash.
            when (val result = statementsRepository.getStatementHtml(startDate, endDate)) {
                is Success -> {
                    val htmlContent = result.value
                    // Both dates must be ISO yyyy-MM-dd. For example, "2024-01-05" and
                    // "2024-03-31" become "1/5/24 - 3/31/24".
                    val startFormatted = LocalDate.parse(startDate).format(
                        DateTimeFormatter.ofPattern(
                            "M/d/yy"
                        )
                    )
                    val endFormatted = LocalDate.parse(endDate).format(
                        DateTimeFormatter.ofPattern(
                            "M/d/yy"
                        )
                    )

                    // A range statement has no single month, so month, year and month name are
                    // left empty and only the range label is filled.
                    val statement =
                        StatementItemElement(
                            date = "$startFormatted - $endFormatted",
                            month = "",
                            year = "",
                            monthName = ""
                        )

                    updateCoordinatorViewState { copy(isContentVisible = false) }
                    emitEvent(
                        NavigateToStatementWebView(
                            statementItem = statement,
                            generatedHtml = htmlContent,
                            isFromDeepLink = fromDeepLink,
                            isBusiness = isBusiness,
                        )
                    )
                }

                is Failure -> {
                    // The error's own dialogContent is shown, so the wording comes from the
                    // failure rather than from this method.
                    ErrorReporter.reportError(logger, result.value)
                    val error = result.value
                    updateCoordinatorViewState { copy(isContentVisible = false) }
                    emitEvent(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Any other exception, such as an unparseable date, is wrapped with response code 905
            // and shown as a generic error dialog.
            val unknownError = UnknownError(
                error = e,
                responseCode = 905,
                dialogContent = DialogContent.Error(responseCode = 905),
            )
            logError(logger, e)
            updateCoordinatorViewState { copy(isContentVisible = false) }
            emitEvent(ShowErrorDialog(unknownError.dialogContent))
            Either.failure(unknownError)
        }
    }

    suspend fun handleUnexpectedOutput() {
        // Uses the class-level logger, not the local one declared inside fetchStatement.
        logger.logDebug("Unexpected output", null)
        // Any output with no handled case ends here, whatever screen produced it.
        emitEvent(StatementsOutput.CardActionState)
    }

    init {
        // Runs at construction, after the constructor properties are assigned.
        initialize()
    }

    /**
     * The activity's actions. Closing the error dialog needs nothing more: the screen the fetch
     * navigated to stays, and content is already hidden.
     */
    fun handleAction(action: StatementsViewModelAction) {
        when (action) {
            StatementsViewModelAction.OnDismissError -> Unit
        }
    }

    fun sendEffect(effect: StatementsOutput) {
        // Each call launches its own coroutine in viewModelScope. Two calls may therefore
        // interleave at suspension points, and all of them are cancelled when the scope ends.
        viewModelScope.launch(ioDispatcher) {
            // The start opens the screen the input asks for; a screen's output becomes the coordinator's next step.
            when (effect) {
                StatementsOutput.OutputEffect -> loadStatement()
                is HandleStatementsListOutput -> when (val output = effect.output) {
                    // A back press on the list leaves the flow through PopBackStackOrFinish, the
                    // same event used by the create form and the web view.
                    StatementsListOutput.BackClicked -> emitEvent(PopBackStackOrFinish)
                    is StatementsListOutput.NavigateToStatementYear ->
                        emitEvent(NavigateToStatementsList(isSingleYear = true, statementGroup = output.group))
                    is StatementsListOutput.NavigateToStatementWebView ->
                        emitEvent(NavigateToStatementWebView(output.item, null, output.fromDeepLink, output.isBusiness))
                    is StatementsListOutput.NavigateToCreateStatement ->
                        emitEvent(NavigateToCreateStatementEvent(output.fromDeepLink, output.isBusiness))
                    else -> handleUnexpectedOutput()
                }
                is AddCardAction -> when (effect.output) {
                    // Finish closes the whole activity, whereas PopBackStack only steps back.
                    StatementWebViewOutput.Finish -> emitEvent(FinishActivity)
                    StatementWebViewOutput.PopBackStack -> emitEvent(PopBackStackOrFinish)
                    else -> handleUnexpectedOutput()
                }
                is HandleCreateStatementOutput -> handleCreateResult(effect.output as CreateStatementOutput)
                else -> emitEvent(effect)
            }
        }
    }
}
