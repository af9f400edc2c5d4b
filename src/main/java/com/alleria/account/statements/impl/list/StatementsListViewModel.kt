/*
 * Turns the screen input into a state holder, starts the view in CardOrderState, and once loading
 * begins replaces it with a Content built from either the input's own statement group or the
 * repository result. The repository list is arranged into rows by groupStatementsByHeader, and
 * taps on those rows come back through handleAction as navigation outputs. Failures and exceptions
 * both end in an empty Content, so the screen always leaves the progress state once a multi-year
 * load finishes.
 */
package com.alleria.account.statements.impl.list

import com.alleria.account.statements.impl.R
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.LoggerTagDelegate
import app.logging.logException
import app.model.UnknownError
import app.suspend.StatementsSource
import app.ui3.logApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import com.alleria.networking.api.models.Either

internal class StatementsListViewModel(
    private val statementsRepository: StatementsSource,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * The holder is cast but unused; every view state starts as CardOrderState, which the UI draws
     * as a progress indicator until loadStatements replaces it.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState =
        (stateHolder as StatementsListStateHolder).run {
            CardOrderState
        }

    /**
     * The holder keeps isBusiness and fromDeepLink from the input; handleAction later reads
     * fromDeepLink back from it.
     */
    override fun createStateHolder(): StateHolder =
        (input as StatementsListInput).run {
            StatementsListStateHolder(
                isBusiness = isBusiness,
                fromDeepLink = fromDeepLink,
            )
        }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Only a change to loading starts a load, each on its own coroutine; a change back to
        // false does nothing.
        if (isLoading) viewModelScope.launch(dispatcher) { loadStatements() }
    }

    /** Each action runs in its own coroutine on [dispatcher]; a tap becomes the screen's output. */
    fun handleAction(action: StatementsListEntryPoint) {
        viewModelScope.launch(dispatcher) {
            // The holder is read inside the coroutine, at the moment the action is handled.
            val holder = getStateHolder() as StatementsListStateHolder
            when (action) {
                is HandleStatementClick -> emitEvent(
                    SendOutput(
                        StatementsListOutput.NavigateToStatementWebView(
                            item = action.statement,
                            isBusiness = action.isBusiness,
                            fromDeepLink = holder.fromDeepLink,
                        ),
                    ),
                )

                is HandleStatementGroupClick -> emitEvent(SendOutput(StatementsListOutput.NavigateToStatementYear(action.group)))
            }
        }
    }

    // Newest year first: its statements are listed directly, every older year becomes a group
    fun groupStatementsByHeader(statements: List<StatementCellElement.StatementItemElement>): ArrayList<Any> {
        // groupBy keeps the incoming order of statements within each year.
        val statementsByYear = statements.groupBy { it.year }
        // Example, not single year, with 2024 (a, b), 2023 (c), 2022 (d): [Header(2024), a, b,
        // Header("", previously link), Group(2023, [c]), Group(2022, [d])]. An empty input gives
        // an empty list.
        return statementsByYear
            .keys
            .toList()
            .sortedDescending()
            .foldIndexed(ArrayList<Any>()) { index, list, year ->
                list.apply {
                    addAll(
                        when (index) {
                            0 -> {
                                (statementsByYear[year] ?: emptyList()).run {
                                    // In single-year mode the newest year's statements come
                                    // without a header; loadStatements only calls this in
                                    // multi-year mode, so from there the header is always added.
                                    if (!(input as StatementsListInput).isSingleYear) {
                                        listOf(HeaderElement(year, null)).plus(this)
                                    } else {
                                        this
                                    }
                                }
                            }

                            1 -> {
                                // The second year alone adds the untitled "previously" header
                                // ahead of its group, so the header appears once and only when
                                // there are at least two years.
                                listOf(HeaderElement("", R.string.previously_statements_link)).plus(
                                    statementsByYear[year]?.let {
                                        listOf(
                                            StatementCellElement.StatementGroupElement(
                                                year = year,
                                                statements = it,
                                            ),
                                        )
                                    } ?: emptyList(),
                                )
                            }

                            else -> {
                                // Every year from the third on becomes a bare group row; lookups
                                // use keys from the same map, so each finds its list.
                                statementsByYear[year]?.let {
                                    listOf(
                                        StatementCellElement.StatementGroupElement(
                                            year = year,
                                            statements = it,
                                        ),
                                    )
                                } ?: emptyList()
                            }
                        },
                    )
                }
            }
    }

    suspend fun loadStatements() {
        val input = this.input as StatementsListInput
        // Single-year mode shows the group passed in the input and never calls the repository;
        // with no group the state stays CardOrderState.
        if (input.isSingleYear) {
            input.statementGroup?.let { group ->
                updateViewState {
                    Content(
                        isSingleYear = input.isSingleYear,
                        noStatements = false,
                        statementCellElements = group.statements,
                        isBusiness = input.isBusiness,
                    )
                }
            }
        } else {
            val logger by LoggerTagDelegate()
            try {
                when (val result = statementsRepository.getStatements()) {
                        is Either.Success -> {
                            // noStatements reflects the raw list, so an empty result gives an
                            // empty row list with noStatements true.
                            val statements = result.value
                            updateViewState {
                                Content(
                                    isSingleYear = input.isSingleYear,
                                    noStatements = statements.isEmpty(),
                                    statementCellElements = groupStatementsByHeader(statements),
                                    isBusiness = input.isBusiness,
                                )
                            }
                        }
                        is Either.Failure -> {
                            // The API error is logged, and the screen shows an empty multi-year
                            // Content rather than staying in the progress state.
                            logger.logApiError(result.value)
                            updateViewState {
                                Content(
                                    isSingleYear = false,
                                    noStatements = true,
                                    statementCellElements = emptyList(),
                                    isBusiness = input.isBusiness,
                                )
                            }
                        }
                    }
            } catch (e: Exception) {
                val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
                logger.logException(e)
                // Any exception from the call ends in the same empty Content as an API failure,
                // after being logged.
                updateViewState {
                    Content(
                        isSingleYear = false,
                        noStatements = true,
                        statementCellElements = emptyList(),
                        isBusiness = input.isBusiness,
                    )
                }
                Either.failure(error)
            }
        }
    }
}
