package com.alleria.account.statements.impl.list

import com.alleria.account.statements.impl.R
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import com.alleria.networking.api.models.Either

internal class StatementsListViewModel(
    private val statementsRepository: StatementsRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<StatementsListEvents, ViewState, ViewState, StateHolder, StatementsListInput, OpenMode>(
    stateHandle = savedStateHandle,
) {

    init {
        initialize()
    }

    override fun createViewState(stateHolder: StateHolder): ViewState =
        (stateHolder as StatementsListStateHolder).run {
            // Every screen starts in CardOrderState whatever the holder holds, and loadStatements
            // replaces it with Content.
            CardOrderState
        }

    override fun createStateHolder(): StateHolder =
        getInput<StatementsListInput>().run {
            StatementsListStateHolder(
                isBusiness = isBusiness,
                fromDeepLink = fromDeepLink,
            )
        }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Loading starts only when isLoading turns true. A false value launches nothing.
        if (isLoading) viewModelScope.launch(dispatcher) { loadStatements() }
    }

    // Newest year first: its statements are listed directly, every older year becomes a group
    fun groupStatementsByHeader(statements: List<StatementCellElement.StatementItemElement>): ArrayList<Any> {
        val statementsByYear = statements.groupBy { it.year }
        // Example: statements from 2024, 2023 and 2022 give the 2024 header, the 2024 statements,
        // the "previously" header, the 2023 group and the 2022 group. An empty list gives an empty
        // result.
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
                                    // A single-year list leaves out the header for its own year.
                                    if (!getInput<StatementsListInput>().isSingleYear) {
                                        listOf(HeaderElement(year, null)).plus(this)
                                    } else {
                                        this
                                    }
                                }
                            }

                            1 -> {
                                // This header has an empty title and only the "previously" string
                                // resource. It appears once, before the first older group.
                                listOf(HeaderElement("", R.string.previously_statements_link)).plus(
                                    statementsByYear[year]?.let {
                                        listOf(
                                            StatementCellElement.StatementGroupElement(
                                                year = year,
                                                contents = it,
                                            ),
                                        )
                                    } ?: emptyList(),
                                )
                            }

                            else -> {
                                statementsByYear[year]?.let {
                                    listOf(
                                        StatementCellElement.StatementGroupElement(
                                            year = year,
                                            contents = it,
                                        ),
                                    )
                                } ?: emptyList()
                            }
                        },
                    )
                }
            }
    }

    private suspend fun loadStatements() {
        val input = getInput<StatementsListInput>()
        // Single-year mode shows the group passed in the input and makes no repository call.
        // Without a group, no Content is set and the progress indicator stays.
        if (input.isSingleYear) {
            input.statementGroup?.let { group ->
                setViewState {
                    Content(
                        isSingleYear = input.isSingleYear,
                        noStatements = false,
                        statementCellElements = group.contents ?: emptyList(),
                        isBusiness = input.isBusiness,
                    )
                }
            }
        } else {
            val logger = Logger()
            try {
                statementsRepository.getStatements()
                    .fold(
                        success = { statements ->
                            setViewState {
                                // The list is grouped here, so the Content from this path already
                                // holds headers and groups.
                                Content(
                                    isSingleYear = input.isSingleYear,
                                    noStatements = statements.isEmpty(),
                                    statementCellElements = groupStatementsByHeader(statements),
                                    isBusiness = input.isBusiness,
                                )
                            }
                        },
                        error = { error ->
                            logger.logFailure(error)
                            updateViewState {
                                // A failed result falls back to an empty multi-year Content marked
                                // noStatements after the error is logged.
                                Content(
                                    isSingleYear = false,
                                    noStatements = true,
                                    statementCellElements = emptyList(),
                                    isBusiness = input.isBusiness,
                                )
                            }
                        },
                    )
            } catch (e: Exception) {
                // A thrown exception ends in the same empty Content as a failed result.
                val error = UnknownError(e, 905, DialogContent.Error(code = 905))
                logger.logException(e)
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
