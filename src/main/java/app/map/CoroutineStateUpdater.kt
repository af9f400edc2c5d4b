/*
 * Runs one of five suspended background loads, chosen by the caseId fixed at construction: cash
 * deposit map locations, a delayed address search, rewards map offers, a wallet transactions page,
 * or an address lookup. The constructors store up to three untyped values, and invoke casts them
 * back according to caseId, so each caseId needs its values in a set order and of set types. Each
 * branch calls a repository and writes a success into the view model's state holder or view state.
 * On a Failure or a thrown Exception it logs under a fresh LogTag and updates the view state. The
 * wallet branch sends every outcome through applyTransactionsPage.
 */
package app.map

import addresslookup.AddressLookupViewModel
import addresslookup.StateHolderUpdate
import addresslookup.ViewStateUpdate
import app.addresssearch.AddressSearchViewModel
import addresssearch.AddressSelection
import app.addresssearch.SendOutput
import com.alleria.account.connectedaccounts.impl.connectedaccounts.HolderReducer
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchOutput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.wallet.core.impl.main.TransactionsRequest
import com.alleria.wallet.core.impl.main.WalletMainStateHolder
import com.alleria.wallet.core.impl.main.WalletMainViewModel
import holderupdates.PageUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.LogTag
import logging.logError
import logtags.resolveTag
import results.ExceptionError
import app.model.Failure
import app.model.Success
import results.failure
import rewardsmap.NotFoundEffect
import rewardsmap.OfferMarker
import rewardsmap.RewardsMapQuery
import app.location.RewardsMapViewModel
import utils.logApiError
import utils.markerTypeFor
import utils.searchRadius
import utils.toImmutable
import viewstateupdates.RowsUpdate
import walletrows.TransactionRowsState

/**
 * Runs the suspended work for the map, wallet, address and rewards view models.
 */
class CoroutineStateUpdater private constructor(
    private val caseId: Int,
    private val savedObject: Any?,
    private val savedPayload: Any?,
    private val argument: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Selects case 0, with the view model as savedObject and the area as savedPayload.
     */
    constructor(viewModel: CashDepositMapViewModel, area: MapArea) : this(0, viewModel, area, null)

    /**
     * Selects case 3, the only case that reads argument, which holds the state holder.
     */
    constructor(
        viewModel: WalletMainViewModel,
        request: TransactionsRequest,
        holder: WalletMainStateHolder,
    ) : this(3, viewModel, request, holder)

    /**
     * The caller picks caseId and argument stays null. A caseId of 3 given here makes the cast of
     * argument in invoke fail. Any caseId outside 0 to 3 runs the address lookup branch.
     */
    constructor(first: Any?, second: Any?, caseId: Int) : this(caseId, first, second, null)

    /**
     * Every cast in a branch throws if the stored values do not match that caseId. Those casts sit
     * outside the try blocks, so such failures are not caught.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            // On every path this branch ends with isLoading set to false: success, Failure and a
            // thrown Exception.
            0 -> {
                val viewModel = savedObject as CashDepositMapViewModel
                viewModel.analytics.trackEvent("wallet:cashDeposit|mapScreen:mastercardAPI.request")
                val area = savedPayload as MapArea
                val tag = LogTag()
                try {
                    // The radius comes from the zoom level passed with the constants 0.1 and 25.0.
                    // The coordinates are sent as strings, and the constant 70 is the fourth
                    // argument.
                    val radius = searchRadius(area.zoomLevel, 0.1, 25.0)
                    val response = viewModel.locationsRepository.api.getLocations(
                        area.center.latitude.toString(),
                        area.center.longitude.toString(),
                        radius,
                        70,
                    )
                    when (response) {
                        is Success -> {
                            // The cache is updated before the holder is read, so displayedResults
                            // reflects this response.
                            viewModel.stateHolder().resultsCache.update(response.value)
                            val holder = viewModel.stateHolder()
                            viewModel.updateViewState {
                                copy(isLoading = false, locations = holder.displayedResults())
                            }
                        }

                        is Failure -> {
                            logApiError(resolveTag(tag), response.error)
                            viewModel.updateViewState { copy(isLoading = false) }
                        }
                    }
                } catch (e: Exception) {
                    val error = ExceptionError(e, 905, DialogContent.Error(errorCode = 905))
                    logError(resolveTag(tag), e)
                    viewModel.updateViewState { copy(isLoading = false) }
                    Either.failure(error)
                }
            }

            1 -> {
                // delay is cancellable and runs before the try, so a job cancelled within these
                // 300 ms throws out of invoke without searching or touching state.
                delay(300L)
                val viewModel = savedObject as AddressLookupViewModel
                val query = savedPayload as String
                val tag = LogTag()
                try {
                    when (val response = viewModel.addressRepository.api.search(query)) {
                        is Success -> {
                            val results = response.value
                            // The holder gets the results first, then the view state is rebuilt
                            // from the view model, the results and the query.
                            viewModel.updateStateHolder(StateHolderUpdate(0, results))
                            viewModel.updateViewStateWithHolder(ViewStateUpdate(viewModel, results, query, 0))
                        }

                        is Failure -> {
                            logApiError(resolveTag(tag), response.error)
                            viewModel.updateViewState { copy(isSearching = false) }
                        }
                    }
                } catch (e: Exception) {
                    val error = ExceptionError(e, 905, DialogContent.Error(errorCode = 905))
                    logError(resolveTag(tag), e)
                    viewModel.updateViewState { copy(isSearching = false) }
                    Either.failure(error)
                }
            }

            2 -> {
                // Unlike the other cases, the query is savedObject and the view model is
                // savedPayload, so the third constructor must get the query first.
                val query = savedObject as RewardsMapQuery
                val viewModel = savedPayload as RewardsMapViewModel
                val tag = LogTag()
                try {
                    val response = viewModel.rewardsRepository.getOffers(
                        query.center.latitude,
                        query.center.longitude,
                        query.radius,
                    )
                    when (response) {
                        is Success -> {
                            // Each offer is wrapped with the marker type markerTypeFor derives
                            // from it.
                            val markers = response.value.map { offer -> OfferMarker(offer, markerTypeFor(offer)) }
                            val holder = viewModel.stateHolder()
                            holder.resultsCache.update(markers)
                            val cache = holder.resultsCache
                            viewModel.updateViewState {
                                copy(
                                    isLoading = false,
                                    markers = (cache.previousResults union cache.currentResults).toList().toImmutable(),
                                )
                            }
                        }

                        is Failure -> {
                            logApiError(resolveTag(tag), response.error)
                            val error = response.error
                            // Only a 404 also emits NotFoundEffect with the error message; loading
                            // is turned off for every Failure.
                            if (error.statusCode == 404) {
                                viewModel.sendEffect(NotFoundEffect(error.message))
                            }
                            viewModel.updateViewState { copy(isLoading = false) }
                        }
                    }
                } catch (e: Exception) {
                    val error = ExceptionError(e, 905, DialogContent.Error(errorCode = 905))
                    logError(resolveTag(tag), e)
                    viewModel.updateViewState { copy(isLoading = false) }
                    Either.failure(error)
                }
            }

            3 -> {
                val viewModel = savedObject as WalletMainViewModel
                val request = savedPayload as TransactionsRequest
                val holder = argument as WalletMainStateHolder
                // This holder update runs before the request, and the rows keep their current
                // items while their second field is set to true.
                viewModel.updateStateHolder(HolderReducer(27))
                viewModel.updateViewState {
                    copy(transactionRows = TransactionRowsState(transactionRows.transactionRowItems, true))
                }
                // A fresh load always asks for page 0, so the held page number is used only when
                // loadNextPage is set.
                val page = if (request.loadNextPage) holder.transactionsPage else 0
                val tag = LogTag()
                try {
                    // The offset is page times 20, so page 2 asks from offset 40.
                    when (val response = viewModel.transactionsRepository.getTransactions(page * 20, page)) {
                        is Success -> {
                            val result = response.value
                            if (page == 0) {
                                // A first page whose first ten items equal the held first ten is
                                // not passed on, even if later items differ. A list shorter than
                                // ten is compared whole, so two empty lists count as equal.
                                if (holder.transactions.take(10) != result.items.take(10)) {
                                    applyTransactionsPage(viewModel, result.totalCount, result.items, result.hasMore)
                                } else {
                                    // Same all-null call as the Failure and exception paths.
                                    applyTransactionsPage(viewModel, null, null, null)
                                }
                            } else {
                                // Held items go first and distinct keeps the first copy, so a
                                // transaction held and returned again keeps the held instance:
                                // held [A, B] + [B, C] gives [A, B, C].
                                applyTransactionsPage(
                                    viewModel,
                                    result.totalCount,
                                    (holder.transactions + result.items).distinct(),
                                    result.hasMore,
                                )
                            }
                        }

                        is Failure -> {
                            logApiError(resolveTag(tag), response.error)
                            // The failure carries no page, so count, list and hasMore go as null.
                            applyTransactionsPage(viewModel, null, null, null)
                        }
                    }
                } catch (e: Exception) {
                    val error = ExceptionError(e, 905, DialogContent.Error(errorCode = 905))
                    logError(resolveTag(tag), e)
                    applyTransactionsPage(viewModel, null, null, null)
                    Either.failure(error)
                }
            }

            else -> {
                val viewModel = savedObject as AddressSearchViewModel
                val selection = savedPayload as AddressSelection
                val tag = LogTag()
                try {
                    when (val response = viewModel.addressRepository.lookupAddress(selection.id, selection.text)) {
                        is Success -> {
                            val lookup = response.value
                            // With no group, the lookup is merged into the view state through the
                            // holder. With a group, loading is turned off and the group and its
                            // addresses are sent out as an effect instead.
                            if (selection.group == null) {
                                viewModel.updateViewStateWithHolder(ViewStateUpdate(viewModel, lookup, selection, 6))
                            } else {
                                viewModel.updateViewState { copy(isLoading = false) }
                                viewModel.sendEffect(
                                    SendOutput(AddressSearchOutput.AddressGroupClicked(selection.group, lookup.addresses)),
                                )
                            }
                        }

                        is Failure -> {
                            logApiError(resolveTag(tag), response.error)
                            // Only the Failure and exception paths here set isLoading to false
                            // directly; the group-less success leaves the view state to
                            // ViewStateUpdate.
                            viewModel.updateViewState { copy(isLoading = false) }
                        }
                    }
                } catch (e: Exception) {
                    val error = ExceptionError(e, 905, DialogContent.Error(errorCode = 905))
                    logError(resolveTag(tag), e)
                    viewModel.updateViewState { copy(isLoading = false) }
                    Either.failure(error)
                }
            }
        }
    }

    /**
     * Static helper shared by every outcome of the wallet case.
     */
    companion object {
        /** Stores a loaded transactions page in the state holder and refreshes the rows. */
        @JvmStatic
        suspend fun applyTransactionsPage(
            viewModel: WalletMainViewModel,
            totalCount: Int?,
            transactions: List<*>?,
            hasMore: Boolean?,
        ) {
            // The holder is updated before the rows update, so the view-state step runs after the
            // page is stored. The same null arguments go to both steps.
            viewModel.updateStateHolder(PageUpdate(totalCount, transactions, hasMore, 19))
            viewModel.updateViewStateWithHolder(RowsUpdate(6, transactions))
        }
    }
}
