/*
 * Turns a rewards-details input, either an offer already in hand or a merchant id from a deep
 * link, into screen state and one-off events. createStateHolder picks the rewards program from the
 * repository, and createViewState builds the first state from the offer; a deep link starts from
 * DefaultUiState. When loading turns on, loadInput runs on the injected dispatcher. An in-store
 * offer may then fill in missing terms and clear its loading flag, while a deep link fetches the
 * merchant and either replaces the state with an online offer or emits an error dialog.
 * buildCardValues shapes the discount card for every offer kind that shows one.
 */
package app.offers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.sorting.OfferLabel as DiscountBadge
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.parcel6.DetailsKind
import app.parcel6.MastercardStackedOffer
import app.parcel6.OfferLink
import app.parcel6.SearchMode
import app.parcel6.TrackingEvent
import app.preauth.RewardsRepository
import app.ui.offers.StoreMapProperties as OfferLabel
import app.offers.Exclusive as ExclusiveOfferState
import app.offers.Featured as FeaturedOfferState
import app.offers.InStore as InStoreOfferState
import app.offers.Online as OnlineOfferState
import app.offers.ShowErrorDialogAndClose as ShowErrorDialog
import app.parcel6.MerchantRewardsOffer
import com.alleria.R
import networking.safeApiCall
import app.text.StringUtils
import app.time.DateFormats
import ui.theme.DarkModeChecker
import app.ui3.appendTracking
import util.PercentFormatter.format as formatAmount
import app.ui3.trackedUrl
import util.valueIf
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.rewards.ExclusiveOffer
import com.alleria.models.api.rewards.FeaturedOffer
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.models.api.rewards.OnlineOffer
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.rewards.impl.details.RewardsDetailsInput
import com.alleria.rewards.impl.details.RewardsDetailsStateHolder
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every coroutine started here runs in viewModelScope on dispatcher, and every cast of input
 * assumes a RewardsDetailsInput, failing with ClassCastException otherwise.
 */
class RewardsDetailsViewModel(
    val rewardsRepository: RewardsRepository,
    val eventTracker: EventTracker,
    val isDarkModeEnabled: DarkModeChecker,
    override val savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * Only a change to true starts work, and each such change launches a fresh loadInput, so
     * toggling loading on twice runs the load twice.
     */
    override fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            viewModelScope.launch(dispatcher) {
                loadInput()
            }
        }
    }

    override fun createStateHolder(): StateHolder {
        val rewards = rewardsRepository.getRewards()
        // Precedence is UBER_EARNER, then INSTACART, then KARD as the fallback: rewards holding
        // both INSTACART and UBER_EARNER give UBER_EARNER, and empty rewards give KARD.
        val rewardsProgram = when {
            DetailsKind.UBER_EARNER in rewards ->
                DetailsKind.UBER_EARNER
            DetailsKind.INSTACART in rewards ->
                DetailsKind.INSTACART
            else -> DetailsKind.KARD
        }
        // An offer item keeps the offer and the user location for the map, while a deep link
        // carries only the merchant id to be fetched later.
        return when (val input = input as RewardsDetailsInput) {
            is RewardsDetailsInput.OfferItem ->
                RewardsDetailsStateHolder(
                    offerItem = input.offer,
                    userLocation = input.userLocation,
                    rewardsProgramType = rewardsProgram
                )
            is RewardsDetailsInput.DeepLink ->
                RewardsDetailsStateHolder(
                    merchantId = input.merchantId,
                    rewardsProgramType = rewardsProgram
                )
        }
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        val holder = stateHolder as RewardsDetailsStateHolder
        // A deep link has no offer yet, so it shows DefaultUiState until fetchMerchant replaces it
        // or emits an error.
        return when (val input = input as RewardsDetailsInput) {
            is RewardsDetailsInput.OfferItem -> createOfferUiState(input, holder)
            is RewardsDetailsInput.DeepLink -> DefaultUiState
        }
    }

    /**
     * Runs each time a view state is created, so the details-view events for in-store and online
     * offers are sent again on every call.
     */
    private fun createOfferUiState(
        state: RewardsDetailsInput.OfferItem,
        holder: RewardsDetailsStateHolder
    ): ViewState = when (val offer = state.offer) {
        is ExclusiveOffer -> {
            // Exclusive offers choose pump or in-store rules by link type and get a non-flat card
            // with no expiry line; the logo has no badge and an UNKNOWN provider.
            ExclusiveOfferState(
                offer.name,
                offer.description,
                offer.terms,
                if (offer.type == OfferLink.ATPUMP) R.string.at_the_pump_rules else R.string.in_store_rules,
                buildCardValues(
                    formatAmount(offer.discountPercent),
                    null,
                    holder.rewardsProgramType,
                    false
                ),
                OfferLabel(
                    size = 80f,
                    imageData = trackedUrl(offer),
                    placeholderRes = R.drawable.types_kard_rewards_icon,
                    badge = null,
                    provider = DetailsKind.UNKNOWN
                )
            )
        }
        is FeaturedOffer -> {
            // Featured offers carry their own link and terms and have no discount card.
            FeaturedOfferState(
                offer.title,
                offer.subtitle,
                offer.description,
                offer.offerLink,
                offer.terms,
                OfferLabel(
                    size = 80f,
                    imageData = trackedUrl(offer),
                    placeholderRes = R.drawable.types_kard_rewards_icon,
                    badge = null,
                    provider = DetailsKind.UNKNOWN
                )
            )
        }
        is InStoreOffer -> {
            val merchantId = offer.merchantId
            // The event is sent only when the merchant id is present, with the offer type's enum
            // name in lowercase.
            if (merchantId != null) eventTracker.trackOfferDetailsView(
                merchantName = offer.merchantName,
                merchantId = merchantId,
                offerType = offer.type.name.lowercase()
            )
            val isDarkMode = isDarkModeEnabled.isDarkModeEnabled()
            // The card is flat only for Mastercard Easy Savings offers with no stacked offer. A
            // Mastercard stacked offer swaps the top line for the bonus-points label, marks the
            // card stacked, and fills the bottom with the stacked percent plus the cashback tag.
            // Any other stacked type keeps the plain non-flat card.
            val card = buildCardValues(
                percentDiscount = offer.discountText,
                expiration = offer.expirationDate?.format(DateFormats.MEDIUM_DATE),
                rewardsProgramType = holder.rewardsProgramType,
                flat = offer.forMastercardEasySavings && offer.stackedOffer == null
            ).let { card ->
                when (val stacked = offer.stackedOffer) {
                    is MastercardStackedOffer -> card.copy(
                        first = card.first.copy(
                            second = StringOrResValue.ResValue(
                                R.string.mastercard_stacked_offer_bonus_points_label
                            )
                        ),
                        isStackedOffer = true,
                        second = OfferCardBottom(
                            first = DiscountLabel(
                                StringOrResValue.ResValue(
                                    arrayOf(formatAmount(stacked.discountPercent)),
                                    R.string.cashback_discount_label
                                ),
                                StringOrResValue.ResValue(R.string.off_label)
                            ),
                            second = StringOrResValue.ResValue(
                                R.string.cashback_details_cloud_tag_label
                            )
                        )
                    )
                    else -> card
                }
            }

            // Category falls back to the industry type's name passed through
            // StringUtils.formatName(3, …), and is null when both are missing. The badge comes
            // from discountFlat truncated to Int, so 12.9 shows 12 and a null value shows no
            // badge.
            InStoreOfferState(
                offer.merchantName,
                offer.category
                    ?: offer.industryType?.name?.let { StringUtils.formatName(3, it) },
                offer.description,
                offer.terms,
                offer.stackedOffer?.stackedOfferTerms,
                offer.websiteUrl,
                LatLng(
                    offer.latitude,
                    offer.longitude
                ),
                state.userLocation,
                offer.phone,
                offer.address,
                false,
                offer.operatingHours,
                if (offer.type == OfferLink.ATPUMP) R.string.at_the_pump_rules else R.string.in_store_rules,
                OfferLabel(
                    size = 80f,
                    imageData = trackedUrl(offer),
                    placeholderRes = offer.iconResId,
                    badge = offer.discountFlat?.toInt()
                        ?.let { DiscountBadge(37f, 31f, 18f, it) },
                    provider = offer.programType
                ),
                card,
                isDarkMode,
            )
        }
        is OnlineOffer -> {
            val merchantId = offer.merchantId
            // Same tracking rule as in-store offers, but the type comes from the offerType string
            // in lowercase.
            if (merchantId != null) eventTracker.trackOfferDetailsView(
                merchantName = offer.merchantName,
                merchantId = merchantId,
                offerType = offer.offerType.lowercase()
            )

            // Online offers never get a flat card, so the bottom label depends only on the rewards
            // program.
            OnlineOfferState(
                offer.merchantName,
                offer.category,
                offer.description,
                offer.terms,
                offer.websiteUrl,
                buildCardValues(
                    percentDiscount = offer.discountText,
                    expiration = offer.expirationDate?.format(DateFormats.MEDIUM_DATE),
                    rewardsProgramType = holder.rewardsProgramType,
                    flat = false
                ),
                OfferLabel(
                    size = 80f,
                    imageData = trackedUrl(offer),
                    placeholderRes = R.drawable.types_kard_rewards_icon,
                    badge = null,
                    provider = offer.programType
                )
            )
        }
        // An offer of any other kind has no details view of its own.
        else -> DefaultUiState
    }

    /**
     * A flat card puts percentDiscount into the cashback label with an "off" suffix and a cashback
     * tag below. Otherwise the text is shown as is with a percent-off suffix, and the tag is bonus
     * points for UBER_EARNER or INSTACART and the cloud tag for any other program. Example: flat
     * false, INSTACART, null expiration gives a raw discount, no save-by line and the bonus-points
     * tag. The bottom's first slot is always null here; only the stacked branch above fills it.
     */
    fun buildCardValues(
        percentDiscount: String,
        expiration: String?,
        rewardsProgramType: DetailsKind,
        flat: Boolean
    ) = OfferCardValues(
        first = OfferCardTop(
            first = when {
                flat -> DiscountLabel(
                    StringOrResValue.ResValue(arrayOf(percentDiscount), R.string.cashback_discount_label),
                    StringOrResValue.ResValue(R.string.off_label)
                )
                else -> DiscountLabel(
                    StringOrResValue.StringValue(percentDiscount),
                    StringOrResValue.ResValue(R.string.percent_off_label)
                )
            },
            second = expiration?.let {
                // The formatted expiration is inserted into the save-by label; a null expiration
                // leaves the line out.
                StringOrResValue.ResValue(arrayOf(it), R.string.offer_save_by_label)
            }
        ),
        isStackedOffer = false,
        second = OfferCardBottom(
            first = null,
            second = when {
                flat -> StringOrResValue.ResValue(R.string.cashback_details_cloud_tag_label)
                else -> when (rewardsProgramType) {
                    DetailsKind.UBER_EARNER, DetailsKind.INSTACART ->
                        StringOrResValue.ResValue(R.string.mastercard_stacked_offer_bonus_points_label)
                    else -> StringOrResValue.ResValue(R.string.cloud_tag_label)
                }
            }
        )
    )

    /** The screen's taps: a phone row dials the merchant, a web row opens its site. */
    fun handleAction(action: ActionEvent) {
        // Taps become events emitted from a coroutine, so the screen receives them asynchronously
        // rather than inside this call.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is HandlePhoneRowClick -> emitEvent(LaunchBusinessPhoneNumber(action.number))
                is HandleWebUrlClick -> emitEvent(LaunchWebUrl(action.url))
            }
        }
    }

    private suspend fun loadInput() {
        when (val input = input as RewardsDetailsInput) {
            is RewardsDetailsInput.OfferItem -> {
                // Only in-store offers load anything more; any other offer kind keeps the state
                // built in createViewState.
                val offer = input.offer as? InStoreOffer ?: return
                handleOffer(offer)
                // Runs after handleOffer finishes, so loading clears at least 500 ms after the
                // terms lookup ends or is skipped.
                handleLoadedOffer()
            }
            is RewardsDetailsInput.DeepLink -> {
                val merchantId = input.merchantId
                // The holder supplies the rewards program chosen in createStateHolder, which
                // decides logo tracking and card labels.
                val holder = getStateHolder() as RewardsDetailsStateHolder
                fetchMerchant(merchantId, holder.rewardsProgramType)
            }
        }
    }

    private suspend fun handleOffer(offer: InStoreOffer) {
        // Terms are loaded from the merchant only when the offer has none
        if (!offer.terms.isNullOrBlank()) return
        // Without a merchant id there is nothing to look up, so the existing blank terms remain.
        val merchantId = offer.merchantId ?: return
        // A failed call is ignored and the state stays unchanged. On success, after a 50 ms delay,
        // terms are copied in only if the current state is still an in-store state; any other
        // state is returned untouched.
        safeApiCall(
            call = { rewardsRepository.rewardsManager.fetchMerchant(merchantId) },
            onFailure = {},
            onSuccess = { merchant ->
                delay(50)
                updateViewState {
                    (it as? InStoreOfferState)?.copy(offerTerms = merchant.terms) ?: it
                }
            }
        )
    }

    private suspend fun handleLoadedOffer() {
        // After 500 ms the loading flag is cleared, and again only an in-store state is changed.
        delay(500)
        updateViewState {
            (it as? InStoreOfferState)?.copy(isLoading = false) ?: it
        }
    }

    private suspend fun fetchMerchant(merchantId: String, rewardsProgramType: DetailsKind) {
        // A failure shows its own dialog content. On success the first MerchantRewardsOffer named
        // "ONLINE" whose expiration is strictly after today is used. An offer expiring today, or
        // one with no expiration, is skipped, while one expiring tomorrow qualifies.
        safeApiCall(
            call = { rewardsRepository.rewardsManager.fetchMerchant(merchantId) },
            onFailure = { error -> emitEvent(ShowErrorDialog(error.dialogContent)) },
            onSuccess = { merchant ->
                val onlineOffer = merchant.offers.filterIsInstance<MerchantRewardsOffer>().firstOrNull { offer ->
                    offer.name == "ONLINE" && offer.expirationDate?.isAfter(
                        LocalDate.now()
                    ) == true
                }
                val isKard = rewardsProgramType == DetailsKind.KARD
                val logoUrl = if (isKard) {
                    // Tracking is added to the logo URL only for the KARD program, which is also
                    // the only case where the provider is KARD rather than UNKNOWN.
                    appendTracking(merchant.logoUrl, TrackingEvent.VIEW, SearchMode.BROWSE)
                } else {
                    merchant.logoUrl
                }
                val logo = OfferLabel(
                    size = 80f,
                    imageData = logoUrl,
                    placeholderRes = R.drawable.types_kard_rewards_icon,
                    badge = null,
                    provider = valueIf(isKard, DetailsKind.KARD) ?: DetailsKind.UNKNOWN
                )
                if (onlineOffer != null) {
                    // Unlike the in-store updates, this replaces whatever state is current, and no
                    // details-view event is tracked for it.
                    updateViewState {
                        OnlineOfferState(
                            merchant.name,
                            merchant.category,
                            onlineOffer.desc,
                            onlineOffer.terms,
                            merchant.websiteUrl,
                            buildCardValues(
                                percentDiscount = onlineOffer.discountText,
                                expiration = onlineOffer.expirationDate?.format(DateFormats.MEDIUM_DATE),
                                rewardsProgramType = rewardsProgramType,
                                flat = false
                            ),
                            logo
                        )
                    }
                } else {
                    // A merchant with no qualifying online offer ends in an unavailable-offer
                    // dialog instead of a state change.
                    emitEvent(
                        ShowErrorDialog(
                            DialogContent.Error(
                                message = StringOrResValue.ResValue(R.string.rewards_details_offer_unavailable)
                            )
                        )
                    )
                }
            }
        )
    }
}
