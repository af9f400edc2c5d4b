/*
 * Loads and searches a list of reward offers in one of three modes: in-store, online or exclusive.
 * createStateHolder seeds the paging state from RewardsCoordinatorFragment.initialRewardsList, and
 * createViewState chooses the header and placeholder text. Each time loading turns on,
 * fetchRewards calls fetchByMode for the next page, appends the results to the state holder's
 * offerList and rebuilds the view items. applySearch runs its own fetch from page ZERO and shows
 * the results only in the view state, so the stored paging state is left unchanged. Failures show
 * ShowErrorDialog only in the in-store and exclusive modes.
 */
package app.rewards2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.rewards.impl.R
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.rewards.impl.searchlist.RewardsListInput
import com.alleria.rewards.impl.searchlist.RewardsListStateHolder
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.ImmutableList as ItemList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import app.parcel6.ItemModel as GroupableItemModel
import app.rewards.model.RewardsProgram as RewardProgram
import app.preauth.RewardsRepository
import app.parcel6.OfferCategory as RewardsScreenMode
import app.parcel6.OfferCategory.EXCLUSIVE
import app.parcel6.OfferCategory.INSTORE
import app.parcel6.OfferCategory.ONLINE
import app.model.safeApiCall as captureApiError
import com.alleria.androidextensions.api.util.DialogContent
import search.SearchValue
import app.sorting.SortingComparator
import app.map2.HandleOfferItemClick
import com.alleria.rewards.impl.searchlist.RewardsListOutput
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.coordinator.ViewEffect

class RewardsListViewModel(
    val rewardsRepository: RewardsRepository,
    override val savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {
    /**
     * Holds the coroutine from the latest applySearch launch, so the next search can cancel it.
     */
    private var pendingJob: Job? = null

    init {
        initialize()
    }

    /**
     * A fetch starts only when loading turns on. A false value launches a coroutine that does
     * nothing.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        viewModelScope.launch(dispatcher) {
            if (isLoading) fetchRewards()
        }
    }

    override fun createStateHolder(): StateHolder {
        // The cast throws if input is not a RewardsListInput.
        val args = input as RewardsListInput
        val initialRewards = RewardsCoordinatorFragment.initialRewardsList
        // The page sizes match the fixed limits sent to the server: 20 in fetchPage and 50 in
        // fetchNearbyRewards.
        val pageSize = if (args.offerCategory == ONLINE) 20 else 50
        // With seeded offers, paging resumes at key 1, otherwise at ZERO. For example, 12 seeded
        // online offers (12 < 20) mark the end as reached, so no more pages load. An empty seed
        // never marks the end.
        val rewardsListStateHolder = RewardsListStateHolder(
            pageKey = if (initialRewards.isNotEmpty()) 1 else ZERO,
            pageSize = pageSize,
            endOfRewardsReached = initialRewards.size < pageSize && initialRewards.isNotEmpty(),
            userLocation = args.userLocation,
            offerCategory = args.offerCategory,
            rewardPrograms = rewardsRepository.getRewards(),
            offerList = initialRewards,
        )
        return rewardsListStateHolder
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        stateHolder as RewardsListStateHolder

        // Each mode maps to a header, a placeholder and a search-bar flag. Only in-store shows the
        // search bar.
        val resources = when (stateHolder.offerCategory) {
            INSTORE -> Triple(R.string.in_store_header_text,
                    R.string.in_store_placeholder_text, true)
            ONLINE -> Triple(R.string.online_rewards_text,
                    R.string.online_rewards_placeholder_text, false)
            EXCLUSIVE -> Triple(R.string.exclusive_rewards_text,
                    R.string.exclusive_rewards_placeholder_text, false)
            // The merchant industries share this enum but never open the list.
            else -> throw IllegalArgumentException("not a list mode: ${stateHolder.offerCategory}")
        }
        // The first items come from the seeded offers with a blank query, so the placeholder
        // cannot appear here.
        return RewardsListViewState(
            viewHeaderRes = resources.first,
            emptyStateRes = resources.second,
            isLoading = false,
            shouldShowSearchBar = resources.third,
            searchValue = SearchValue(),
            userLocation = stateHolder.userLocation,
            items = buildListItems(stateHolder, searchQuery = ""),
        )
    }

    internal suspend fun fetchRewards() {
        // This is a var so it can be re-read once the success branch has updated the state holder.
        var nextStateHolder = getStateHolder() as RewardsListStateHolder
        val mode = nextStateHolder.offerCategory

        // Because && binds tighter than ||, this returns for in-store without a location, or for
        // any mode once the end has been reached.
        if (mode == INSTORE && nextStateHolder.userLocation == null || nextStateHolder.endOfRewardsReached) return
        if (mode == INSTORE && RewardProgram.isEmptyList(nextStateHolder.rewardPrograms)) return

        updateViewState<RewardsListViewState> { copy(isLoading = true) }
        // Paging always fetches with a blank query. Search text goes only through applySearch.
        val next: Either<List<GroupableItemModel>, ApiError> = fetchByMode(
            nextStateHolder.userLocation,
            mode,
            nextStateHolder.pageKey,
            searchQuery = "",
        )

        when (next) {
            is Success -> {
                // A page shorter than pageSize ends paging. For example, 37 in-store offers (37 <
                // 50) set endOfRewardsReached. New offers pass through filterByDistance and are
                // appended after the existing ones.
                updateStateHolder<RewardsListStateHolder> {
                    copy(
                        pageKey = pageKey + 1,
                        endOfRewardsReached = next.value.size < pageSize,
                        offerList = offerList + filterByDistance(next.value, this)
                    )
                }

                // Re-read the state holder so the list built below reflects the update above.
                nextStateHolder = getStateHolder() as RewardsListStateHolder
                updateViewState<RewardsListViewState> {
                    copy(
                        isLoading = false, items = buildListItems(nextStateHolder, searchQuery = "")
                    )
                }
                Either.success(Unit)
            }

            is Failure -> {
                updateViewState<RewardsListViewState> { copy(isLoading = false) }
                // Online failures only clear the loading flag. No dialog is shown.
                val shouldReportErrorToUser = mode == INSTORE || mode == EXCLUSIVE
                if (shouldReportErrorToUser) {
                    emitEvent(ShowErrorDialog(next.value.dialogContent))
                }
                Either.failure(Unit)
            }
        }
    }

    /** The screen's actions: a search text change runs [applySearch]; an offer tap goes out as ItemClicked. */
    fun handleAction(action: RewardsListAction) {
        // Each action runs in its own coroutine on dispatcher. The item-click output carries the
        // state holder's location at the moment of the tap.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is HandleSearchValueChange -> applySearch(SearchValue(action.value.text))
                is HandleOfferItemClick -> emitEvent(
                    SendOutput(
                        RewardsListOutput.ItemClicked(
                            action.item,
                            (getStateHolder() as RewardsListStateHolder).userLocation,
                        )
                    )
                )
            }
        }
    }

    internal suspend fun applySearch(searchValue: SearchValue) {
        val nextStateHolder = getStateHolder() as RewardsListStateHolder
        // The field updates first, so typed text still shows when the early return below stops the
        // search.
        updateViewState<RewardsListViewState> { copy(searchValue = searchValue) }

        if (nextStateHolder.offerCategory == INSTORE && nextStateHolder.userLocation == null) {
            return
        }

        // Cancel any running search so only one runs at a time.
        pendingJob?.cancel()
        // Short pause before starting the new search.
        delay(300L)
        // Clear the list while the new results load.
        updateViewState<RewardsListViewState> { copy(isLoading = true, items = persistentListOf<ListItem>()) }
        // The state holder was captured before the delay, and the fetch always starts at ZERO with
        // the typed query.
        pendingJob = viewModelScope.launch(dispatcher) {
            val query = searchValue.query
            val result = fetchByMode(
                nextStateHolder.userLocation,
                nextStateHolder.offerCategory,
                ZERO,
                searchQuery = query,
            )
            if (result is Success) {
                // Results replace the list instead of being appended, and they skip
                // filterByDistance. Only the view state changes.
                val items = buildListItems(nextStateHolder.copy(offerList = result.value), query)
                updateViewState<RewardsListViewState> { copy(isLoading = false, items = items) }
            } else {
                // On failure the list stays empty, because it was cleared before the fetch.
                updateViewState<RewardsListViewState> { copy(isLoading = false) }
            }
        }
    }

    /**
     * Offers are reordered only when the reward-program list is empty and a location is known.
     */
    private fun filterByDistance(
        offersList: List<GroupableItemModel>,
        stateHolder: RewardsListStateHolder,
    ): List<GroupableItemModel> {
        val location = stateHolder.userLocation

        if (RewardProgram.isEmptyList(stateHolder.rewardPrograms) && location != null) {
            // Only InStoreOffer items are kept, sorted by SortingComparator around the user's
            // location.
            val sortedByDistance = offersList.filterIsInstance<InStoreOffer>().sortedWith(
                SortingComparator(
                    location, 0,
                )
            )
            // If none of the offers is an InStoreOffer, the unfiltered input is returned instead
            // of an empty list.
            if (sortedByDistance.isNotEmpty()) return sortedByDistance
        }

        return offersList
    }

    private fun buildListItems(
        stateHolder: RewardsListStateHolder,
        searchQuery: String,
    ): ItemList<ListItem> {
        // The placeholder appears only when a non-blank query finds nothing. An empty list with a
        // blank query yields no items at all.
        val emptyQuery = stateHolder.offerList.isEmpty() && searchQuery.isNotBlank()
        val listItems = ArrayList<ListItem>().apply {
            if (emptyQuery) {
                add(PlaceholderItem)
            } else {
                // Each offer becomes one OfferItem, in list order.
                stateHolder.offerList.forEach { offer ->
                    add(OfferItem(offer))
                }
            }
        }

        return listItems.toPersistentList()
    }

    /**
     * Exclusive offers come in one unpaged call. captureApiError turns a thrown error into a
     * Failure.
     */
    internal suspend fun fetchInitialRewards(): Either<List<GroupableItemModel>, ApiError> =
        captureApiError { rewardsRepository.rewardsManager.fetchExclusiveOffers() }

    internal suspend fun fetchNearbyRewards(
        searchQuery: String,
        pageKey: Int,
        userLocation: LatLng?,
    ): Either<List<GroupableItemModel>, ApiError> {
        // Without a location the method returns a failure carrying code 905, both on the error and
        // in its dialog, and makes no network call.
        val currentLocation = userLocation
            ?: return Either.failure(UnknownError(Exception(), 905, DialogContent.Error(errorCode = 905)))

        val stateHolder = getStateHolder() as RewardsListStateHolder
        // The offset is the page key itself, not a multiple of the limit. For example, pageKey 2
        // gives offset 2, and an empty program list always gives 0.
        val overLimit = if (RewardProgram.isEmptyList(stateHolder.rewardPrograms)) 0 else pageKey

        // The radius of 40 and the limit of 50 are fixed. The search text is sent as
        // industryCategory.
        return captureApiError {
            rewardsRepository.rewardsManager.fetchInStoreOffers(
                currentLocation.latitude,
                currentLocation.longitude,
                distance = 40,
                offset = overLimit,
                limit = 50,
                industryCategory = searchQuery,
            )
        }
    }

    internal suspend fun fetchPage(
        pageKey: Int,
    ): Either<List<GroupableItemModel>, ApiError> {
        return captureApiError {
            // The page size of 20 must match the online pageSize in createStateHolder, or
            // endOfRewardsReached is judged against the wrong count.
            rewardsRepository.rewardsManager.fetchOnlineOffers(page = pageKey, pageSize = 20)
        }
    }

    /**
     * Only the in-store mode uses both the page key and the query. Online uses just the page key,
     * and exclusive uses neither. Any other category throws.
     */
    internal suspend fun fetchByMode(
        userLocation: LatLng?,
        offerCategory: RewardsScreenMode,
        pageKey: Int,
        searchQuery: String,
    ): Either<List<GroupableItemModel>, ApiError> = when (offerCategory) {
        ONLINE -> {
            fetchPage(pageKey)
        }

        INSTORE -> {
            fetchNearbyRewards(
                userLocation = userLocation,
                pageKey = pageKey,
                searchQuery = searchQuery,
            )
        }

        EXCLUSIVE -> fetchInitialRewards()

        else -> throw IllegalArgumentException("not a list mode: $offerCategory")
    }

    // The names app.account.OnboardingFlowCoroutine.applySearch calls these steps by.
    internal fun withRewards(holder: StateHolder, rewards: List<GroupableItemModel>): StateHolder =
        (holder as RewardsListStateHolder).copy(offerList = filterByDistance(rewards, holder))

    /**
     * The cast throws if the current state holder is not a RewardsListStateHolder.
     */
    internal suspend fun currentStateHolder() = getStateHolder() as RewardsListStateHolder

    /**
     * The search query controls whether an empty list shows the placeholder.
     */
    internal fun buildItems(stateHolder: RewardsListStateHolder, searchQuery: String) = buildListItems(stateHolder, searchQuery)

    /**
     * The effect goes out through emitEvent unchanged.
     */
    internal suspend fun sendEffect(effect: ViewEffect) = emitEvent(effect)

    companion object {
        // Serves as the first page key and as the key every search fetch uses.
        const val ZERO = 0
    }

}
