package app.coordinators

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.debug.logMessage
import app.errors.reportFailure
import app.logging.Logger2
import app.logging.logError
import app.logtags.logTag
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.model.failure
import app.suspend.StatementsSource
import app.coordinator.CoordinatorViewState
import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorInput
import com.alleria.account.statements.impl.create.CreateStatementOutput
import com.alleria.account.statements.impl.list.StatementCellElement.StatementItemElement
import com.alleria.account.statements.impl.list.YearMonthPatterns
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
) : BaseViewModel<StatementsCoordinatorInput, CoordinatorViewState, NoStateHolder, StatementsOutput>(
    savedStateHandle
) {

    override fun createStateHolder(): NoStateHolder = NoStateHolder

    /**
     * Content starts hidden until fetchStatement shows it.
     */
    override fun createViewState(state: NoStateHolder): CoordinatorViewState =
        CoordinatorViewState(isContentVisible = false)

    override fun onLoadingChanged(isLoading: Boolean) {
        // Only the start of loading sends an effect; the end of loading sends nothing.
        if (isLoading) {
            sendEffect(StatementsOutput.OutputEffect)
        }
    }

    suspend fun handleCreateResult(effect: CreateStatementOutput) {
        when (effect) {
            is CreateStatementOutput.FinishWithResult -> {
                if (effect.fromDeepLink) {
                    emitEvent(
                        NavigateToStatementsList(
                            selectedStatement = null,
                            fromWarningScreen = false,
                            fromDeepLinkDateCreate = true,
                        )
                    )
                } else {
                    emitEvent(ConfirmationViewModel)
                }
                // The fetch starts only after the navigation event, so its web view or error
                // dialog follows the list or confirmation screen.
                fetchStatement(
                    startDate = effect.startDate,
                    endDate = effect.endDate,
                    isBusiness = effect.isBusiness,
                    fromDeepLink = effect.fromDeepLink,
                )
            }

            is CreateStatementOutput.PopBackStack -> {
                emitEvent(ConfirmationViewModel)
            }

            else -> {
                handleUnexpectedOutput()
            }
        }
    }

    suspend fun loadStatement() {
        val inputValue = input
        val isBusiness = inputValue.isBusiness
        val statementDateFromDeepLink = inputValue.statementDateFromDeepLink

        if (statementDateFromDeepLink.isNullOrBlank()) {
            if (inputValue.isCreateStatementDeepLink) {
                emitEvent(NavigateToCreateStatement(
                    isDeepLinkCreate = true,
                    isBusiness = false,
                ))
            } else {
                emitEvent(
                    NavigateToStatementsList(
                        selectedStatement = null,
                        fromWarningScreen = isBusiness,
                        fromDeepLinkDateCreate = inputValue.isStatementsListDeepLink,
                    )
                )
            }
        } else {
            // The list is emitted before the web view so both events go out in that order; the web
            // view gets no HTML, so only the month and year identify the statement.
            emitEvent(
                NavigateToStatementsList(
                    selectedStatement = null,
                    fromWarningScreen = isBusiness,
                    fromDeepLinkDateCreate = true,
                )
            )

            // The deep-link date must have year before the first "-" and month after it, and must
            // also parse with yearMonthFormatter; either failing throws, with no catch here.
            val dateParts = statementDateFromDeepLink.split("-")
            val year = dateParts[0]
            val month = dateParts[1]

            // For 2024-03 in an English locale this gives "Mar 2024" here and "March" on the next
            // line; both follow the device locale.
            val yearMonth = YearMonth.parse(statementDateFromDeepLink, YearMonthPatterns.yearMonthFormatter)
            val monthYearText = yearMonth.format(DateTimeFormatter.ofPattern("MMM yyyy"))
            val month2Title = yearMonth.format(DateTimeFormatter.ofPattern("MMMM"))

            val deepLinkStatement = StatementItemElement(
                monthYear = monthYearText,
                month = month,
                year = year,
                month2Title = month2Title,
            )

            emitEvent(
                NavigateToStatementWebView(
                    selectedStatement = deepLinkStatement,
                    htmlContent = null,
                    fromDeepLinkList = true,
                    fromWarningScreen = inputValue.isBusiness,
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
        // Content is shown for the request and reset to hidden on every path below before any
        // event, including the catch.
        updateViewState { copy(isContentVisible = true) }
        val logger = Logger2()
        try {
            when (val result = statementsRepository.getStatementHtml(startDate, endDate)) {
                is Success -> {
                    val htmlContent = result.value
                    // Both dates must be ISO yyyy-MM-dd, e.g. "2024-03-05" becomes "3/5/24". A
                    // parse failure here happens after the HTML arrived and ends in the catch as
                    // an error dialog.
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

                    // Month, year and month2Title stay empty because a created statement spans a
                    // date range, not one month.
                    val statement =
                        StatementItemElement(
                            monthYear = "$startFormatted - $endFormatted",
                            month = "",
                            year = "",
                            month2Title = ""
                        )

                    updateViewState { copy(isContentVisible = false) }
                    emitEvent(
                        NavigateToStatementWebView(
                            selectedStatement = statement,
                            htmlContent = htmlContent,
                            fromDeepLinkList = fromDeepLink,
                            fromWarningScreen = isBusiness,
                        )
                    )
                }

                is Failure -> {
                    reportFailure(logTag(logger), result.error)
                    val error = result.error
                    updateViewState { copy(isContentVisible = false) }
                    emitEvent(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // The same status code goes into both the error and its dialog content.
            val unknownError = UnknownError(
                exception = e,
                statusCode = 905,
                dialogContent = DialogContent.Error(statusCode = 905),
            )
            logError(logTag(logger), e)
            updateViewState { copy(isContentVisible = false) }
            emitEvent(ShowErrorDialog(unknownError.dialogContent))
            Either.failure(unknownError)
        }
    }

    suspend fun handleUnexpectedOutput() {
        logMessage("Unexpected output", logger())
        emitEvent(StatementsOutput.CardActionState)
    }

    init {
        initialize()
    }

    fun sendEffect(effect: StatementsOutput) {
        // Emits on ioDispatcher in a new coroutine, so this returns before the event is sent and
        // its order against events emitted directly is not fixed.
        viewModelScope.launch(ioDispatcher) {
            emitEvent(effect)
        }
    }
}
