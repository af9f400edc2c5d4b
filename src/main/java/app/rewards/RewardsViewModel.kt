/*
 * Runs the rewards flow: it checks the saved reward programs and the location permission decision,
 * fetches programs when needed, and turns each action or child-screen output into a navigation,
 * blocker or finish event. All input arrives through dispatchOutput and is routed by type in
 * handleOutput. At startup, a raised loading flag emits CheckLocationPermissionEffect, and the
 * InitializeAction that follows reaches checkAccessRequirements. That method either starts
 * fetchRewards or chooses between the location blocker and RefreshRewards. In
 * CoordinatorViewState, the second flag is set true only at the start of a fetch, and it is
 * cleared before every outcome's event.
 */
package app.rewards

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.parcel6.OfferCategory as ConfirmationCategory
import app.coordinator.StateHolder
import app.coordinator.CoordinatorViewState
import logging.ErrorLogger
import app.logging.logWarning
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.preauth.PreAuthCommonStorageHandler
import app.preauth.RewardsRepository
import app.signup.send.SendCodeDefaults
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.rewards.impl.blocker.RewardsBlocker
import com.alleria.rewards.impl.details.RewardsDetailsInput
import app.parcel6.ItemModel
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.rewards.api.earnedrewards.EarnedRewardsOutput
import com.alleria.rewards.api.rewardshistory.HistoryViewType
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput
import com.alleria.rewards.impl.blocker.RewardsBlockerOutput
import com.alleria.rewards.impl.details.RewardsDetailsOutput
import com.alleria.rewards.impl.landing.RewardsLandingOutput
import com.alleria.rewards.impl.map.RewardsMapOutput
import com.alleria.rewards.impl.searchlist.RewardsListOutput
import java.time.YearMonth
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * View model for the Rewards Coordinator.
 *
 * @param authHandler The handler for authentication.
 * @param commonRepository The repository for common data.
 * @param rewardsRepository The repository for rewards data.
 * @param dispatcher The dispatcher the actions are handled on.
 * @param savedStateHandle The state handle for saving the state.
 */
class RewardsViewModel(
    private val authHandler: SendCodeDefaults,
    private val commonRepository: PreAuthCommonStorageHandler,
    private val rewardsRepository: RewardsRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * Runs once per instance while the constructor executes, before any output can be dispatched.
     */
    init {
        initialize()
    }

    /**
     * Only the first load starts anything: the coordinator is asked for the location permission
     * and answers with InitializeAction.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        // A false value does nothing; a true value launches the emission in viewModelScope on the
        // injected dispatcher.
        if (isLoading) {
            viewModelScope.launch(dispatcher) { emitEvent(CheckLocationPermissionEffect) }
        }
    }

    override fun createViewState(s: StateHolder): CoordinatorViewState {
        // Ignores the given holder and returns content visible with the loading flag off; only
        // fetchRewards raises that flag.
        return CoordinatorViewState(true, false)
    }

    /**
     * No screen state is held, which is why createViewState ignores the holder it receives.
     */
    override fun createStateHolder() = NoStateHolder

    /**
     * The loading overlay shows only while fetching. Every outcome, including an exception, hides
     * it before emitting an event.
     */
    suspend fun fetchRewards(action: FetchRewardProgramsAction) {
        // Keeps the current content visibility and raises only the loading flag; the cast throws
        // ClassCastException if the view state is any other type.
        updateViewState {
            CoordinatorViewState((it as CoordinatorViewState).isContentVisible, true)
        }

        // The Failure branch and the catch block share this one logger.
        val logger = ErrorLogger()
        try {
            // Fetches for authHandler.userId. An error result arrives as Failure, while a thrown
            // exception goes to the catch block.
            when (val result = rewardsRepository.fetchRewards(authHandler.userId)) {
                is Success -> {
                    // Saving comes before every branch below, so an empty result is saved too.
                    rewardsRepository.saveRewards(result.value)
                    updateViewState {
                        CoordinatorViewState((it as CoordinatorViewState).isContentVisible, false)
                    }

                    // No rewards means the account still has to be set up
                    if (result.value.isEmpty()) {
                        emitEvent(NavigateToRewardsBlocker(RewardsBlocker.AccountSetup))
                        return
                    }

                    // Example: with permission false and no recorded decision, the LocationAccess
                    // blocker opens. With permission false and a recorded decision, or with
                    // permission true, the code falls through to RefreshRewards. Common data is
                    // loaded only when permission is false.
                    if (!action.hasLocationPermission) {
                        commonRepository.loadCommonData().let { data ->
                            if (!data.madeDecisionAboutLocationPermissions) {
                                emitEvent(
                                    NavigateToRewardsBlocker(RewardsBlocker.LocationAccess)
                                )
                                return
                            }
                        }
                    }

                    // Reached only when rewards exist and location is either granted or already
                    // decided.
                    emitEvent(RefreshRewards)
                }
                is Failure -> {
                    // Unlike the catch block, this path reuses the failure's own dialogContent for
                    // the error blocker.
                    logger.logError(result.value)
                    updateViewState {
                        CoordinatorViewState((it as CoordinatorViewState).isContentVisible, false)
                    }
                    emitEvent(
                        NavigateToRewardsBlocker(
                            RewardsBlocker.Error(result.value.dialogContent)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // An exception brings no dialog content, so one is built here with 905 passed both as
            // the UnknownError code and as the dialog's errorCode.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logger.logException(e)
            updateViewState {
                CoordinatorViewState((it as CoordinatorViewState).isContentVisible, false)
            }
            emitEvent(NavigateToRewardsBlocker(RewardsBlocker.Error(error.dialogContent)))
        }
    }

    /**
     * A merchant id opens the deep-link details directly; without one, the online list opens with
     * no offers and no user location.
     */
    suspend fun handleDeepLink(action: DeepLinkAction) {
        action.merchantId?.let { merchantId ->
            emitEvent(
                NavigateToRewardsDetails(
                    RewardsDetailsInput.DeepLink(
                        merchantId
                    )
                )
            )
        } ?: emitEvent(
            NavigateToRewardsList(
                offerCategory = ConfirmationCategory.ONLINE,
                offerList = emptyList(),
                userLocation = null
            )
        )
    }

    suspend fun checkAccessRequirements(action: InitializeAction) {
        // Reads the saved rewards first. An empty list hands off to a fetch, which repeats the
        // same location check once it succeeds.
        if (rewardsRepository.getRewards()
                .isEmpty()
        ) {
            // handleOutput launches a separate coroutine, so this method returns before the fetch
            // ends and leaves the loading flag to fetchRewards.
            handleOutput(
                FetchRewardProgramsAction(action.hasLocationPermission)
            )
            return
        }

        if (!action.hasLocationPermission) {
            commonRepository.loadCommonData()
                .let { data ->
                    if (!data.madeDecisionAboutLocationPermissions) {
                        // The flag is cleared before each event here as well, even though this
                        // path never raised it.
                        updateViewState {
                            CoordinatorViewState((it as CoordinatorViewState).isContentVisible, false)
                        }
                        emitEvent(
                            NavigateToRewardsBlocker(RewardsBlocker.LocationAccess)
                        )
                        return
                    }
                }
        }

        // Same outcome as the success path of fetchRewards: saved rewards exist, and location is
        // granted or decided.
        updateViewState {
            CoordinatorViewState((it as CoordinatorViewState).isContentVisible, false)
        }

        emitEvent(RefreshRewards)
    }

    /** The coordinator fragment hands its actions and its child screens' outputs in here. */
    fun dispatchOutput(rewardsOutput: RewardsOutput) = handleOutput(rewardsOutput)

    private fun handleOutput(rewardsOutput: RewardsOutput) {
        // Each output gets its own coroutine in viewModelScope on the injected dispatcher, so
        // callers return at once and no work runs after that scope is cancelled.
        viewModelScope.launch(dispatcher) {
            // For the landing list routes, nearby offers open INSTORE with the user location,
            // while exclusive and online offers open without it. filterIsInstance drops any map
            // item that is not an InStoreOffer and any offer that is not an ItemModel.
            when (rewardsOutput) {
                is FetchRewardProgramsAction -> fetchRewards(rewardsOutput)
                is DeepLinkAction -> handleDeepLink(rewardsOutput)
                is InitializeAction -> checkAccessRequirements(rewardsOutput)
                is HandleRewardsBlockerOutput -> when (rewardsOutput.output) {
                    // Retries inside this same coroutine using the permission flag carried by the
                    // output, so the location check runs again if the fetch succeeds.
                    RewardsBlockerOutput.ErrorTryAgain -> fetchRewards(FetchRewardProgramsAction(rewardsOutput.hasLocationPermission))
                    RewardsBlockerOutput.ContinueFromLocationAccess -> emitEvent(RefreshRewards)
                    // FinishEffect(false) comes from blocker Finish and landing Back; history
                    // Close and earned-rewards Close send true instead.
                    RewardsBlockerOutput.Finish -> emitEvent(FinishEffect(false))
                    // A null output maps to no screen action and is only logged.
                    null -> logUnexpectedOutput()
                }
                is HandleLandingOutput -> when (val output = rewardsOutput.output) {
                    is RewardsLandingOutput.MapFullScreenClicked ->
                        emitEvent(NavigateToRewardsMap(output.mapItems.filterIsInstance<InStoreOffer>(), output.cameraPosition))
                    is RewardsLandingOutput.OfferItemClicked ->
                        emitEvent(NavigateToRewardsDetails(RewardsDetailsInput.OfferItem(output.item, output.userLocation)))
                    is RewardsLandingOutput.ViewAllNearbyOffersClicked ->
                        emitEvent(NavigateToRewardsList(ConfirmationCategory.INSTORE, output.offers.filterIsInstance<ItemModel>(), output.userLocation))
                    is RewardsLandingOutput.ViewAllExclusiveOffersClicked ->
                        emitEvent(NavigateToRewardsList(ConfirmationCategory.EXCLUSIVE, output.offers.filterIsInstance<ItemModel>(), null))
                    is RewardsLandingOutput.ViewAllOnlineOffersClicked ->
                        emitEvent(NavigateToRewardsList(ConfirmationCategory.ONLINE, output.offers.filterIsInstance<ItemModel>(), null))
                    RewardsLandingOutput.ViewEarnedRewardsClicked -> emitEvent(NavigateToEarnedRewardsEffect)
                    // Back on the landing screen finishes the flow, whereas Back on the map, list,
                    // history and earned screens emits NavigateBackEffect.
                    RewardsLandingOutput.BackClicked -> emitEvent(FinishEffect(false))
                    null -> logUnexpectedOutput()
                }
                is HandleMapOutput -> when (val output = rewardsOutput.output) {
                    is RewardsMapOutput.ItemClicked ->
                        emitEvent(NavigateToRewardsDetails(RewardsDetailsInput.OfferItem(output.item, output.userLocation)))
                    // Opens the online list empty and without a location, the same as a deep link
                    // without a merchant.
                    RewardsMapOutput.ViewOnlineOffersClicked ->
                        emitEvent(NavigateToRewardsList(ConfirmationCategory.ONLINE, emptyList(), null))
                    RewardsMapOutput.BackClicked -> emitEvent(NavigateBackEffect)
                    null -> logUnexpectedOutput()
                }
                is HandleListOutput -> when (val output = rewardsOutput.output) {
                    is RewardsListOutput.ItemClicked ->
                        emitEvent(NavigateToRewardsDetails(RewardsDetailsInput.OfferItem(output.item, output.userLocation)))
                    // The else branch also covers null, so both unknown and null list outputs are
                    // only logged.
                    RewardsListOutput.BackClicked -> emitEvent(NavigateBackEffect)
                    else -> logUnexpectedOutput()
                }
                is HandleRewardsDetailsOutput -> when (rewardsOutput.output) {
                    // CloseClicked is the only details output that is handled, and it only goes
                    // back.
                    RewardsDetailsOutput.CloseClicked -> emitEvent(NavigateBackEffect)
                    null -> logUnexpectedOutput()
                }
                is HandleRewardsHistoryOutput -> when (val output = rewardsOutput.output) {
                    is RewardsHistoryOutput.MonthRowClicked ->
                        emitEvent(NavigateToRewardsHistory(HistoryViewType.Month(output.rewardHistoryItem)))
                    RewardsHistoryOutput.BackClicked -> emitEvent(NavigateBackEffect)
                    // Close ends the whole flow with FinishEffect(true), unlike Back.
                    RewardsHistoryOutput.CloseClicked -> emitEvent(FinishEffect(true))
                    null -> logUnexpectedOutput()
                }
                is HandleEarnedRewardsOutput -> when (val output = rewardsOutput.output) {
                    is EarnedRewardsOutput.MonthRowClicked ->
                        emitEvent(NavigateToRewardsHistory(HistoryViewType.Month(output.rewardHistoryItem)))
                    is EarnedRewardsOutput.YearRowClicked ->
                        emitEvent(NavigateToRewardsHistory(HistoryViewType.Year(YearMonth.of(output.year.toInt(), 1))))
                    // A year row above becomes HistoryViewType.Year for month 1 of that year: a
                    // year value y is converted with toInt and paired with 1, and YearMonth.of
                    // throws DateTimeException if y is outside its supported range.
                    EarnedRewardsOutput.BackClicked -> emitEvent(NavigateBackEffect)
                    EarnedRewardsOutput.CloseClicked -> emitEvent(FinishEffect(true))
                    // A null earned-rewards output reaches no screen and is only logged.
                    null -> logUnexpectedOutput()
                }
                else -> logUnexpectedOutput()
            }
        }
    }

    private fun logUnexpectedOutput() {
        // Logs one fixed warning that does not say which output arrived.
        logger.logWarning("Unexpected output")
    }
}
