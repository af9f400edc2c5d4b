/*
 * Adapts the rewards service's raw responses into the app's reward models. Each public method
 * makes one suspend call on RewardsService and branches on the returned EitherSuccess or
 * EitherFailure. On success it maps the payload into a new list or object and wraps it with
 * Either.success. On failure it returns the failure result unchanged. The methods share no state
 * and can be called in any order. Where they filter results, they drop entries whose program type
 * is DetailsKind.UNKNOWN, and the in-store search also drops offers whose discount cannot be
 * rendered as text.
 */
package app.rewards3

import com.alleria.R
import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.models.api.profile.Address
import com.alleria.models.api.rewards.ExclusiveOffer
import com.alleria.models.api.rewards.FeaturedOffer
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.models.api.rewards.OnlineOffer
import com.alleria.models.api.rewards.Reward
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import com.alleria.models.api.rewards.RewardsOperatingHours
import com.alleria.models.api.rewards.StackedOfferTerms
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.rewards.model.DetailedRewardsHistoryStatus
import app.model.EitherFailure
import app.model.EitherSuccess
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import app.parcel6.DetailsKind
import app.parcel6.MastercardStackedOffer
import app.parcel6.MerchantRewardsOffer
import app.parcel6.RewardStatus
import app.parcel6.RewardsMerchant
import util.valueIf

/**
 * Holds no state beyond the injected service, so its methods work independently of one another.
 */
class RewardsManager(private val rewardsService: RewardsService) {

    /**
     * Builds one RewardsHistoryDetailedItem per month the service returns. YearMonth.parse and
     * LocalDate.parse throw on malformed text, and such an exception propagates out of this call
     * rather than becoming an EitherFailure.
     */
    suspend fun fetchRewardsHistory(
        userId: String, startMonth: String, endMonth: String
    ) = when (val result = rewardsService.getDetailedRewardsHistory(userId, startMonth, endMonth)) {
        is EitherSuccess -> Either.success(result.value.map {
            // A null datePaid stays null; the month's reward list is copied into a new ArrayList.
            RewardsHistoryDetailedItem(
                yearMonth = YearMonth.parse(it.yearMonth),
                status = it.status,
                totalUserRewards = it.totalUserCommission,
                datePaid = it.datePaid?.let { date -> LocalDate.parse(date) },
                rewards = ArrayList(it.rewards.map { reward ->
                    Reward(
                        transactionDate = reward.transactionDate,
                        merchantName = reward.merchantName,
                        transactionId = reward.currentTransactionId,
                        status = reward.status?.let { status ->
                            when (status) {
                                // Collapses the service statuses into three app statuses: PENDING
                                // and PROCESSING become PENDING, PAID stays PAID, and WITHDRAWN
                                // and CANCELLED become WITHDRAWN. Any other status, or a null one,
                                // leaves the reward's status null.
                                DetailedRewardsHistoryStatus.PENDING,
                                DetailedRewardsHistoryStatus.PROCESSING -> RewardStatus.PENDING
                                DetailedRewardsHistoryStatus.PAID -> RewardStatus.PAID
                                DetailedRewardsHistoryStatus.WITHDRAWN,
                                DetailedRewardsHistoryStatus.CANCELLED -> RewardStatus.WITHDRAWN
                                else -> null
                            }
                        },
                        transactionAmount = reward.transactionAmount,
                        rewardAmount = reward.userCommission,
                        discountPercent = reward.discountPercent,
                        logoUrl = reward.merchantImageUrl
                    )
                })
            )
        })
        is EitherFailure -> result
    }

    /**
     * Passes constructor arguments by position, so their order must follow the ExclusiveOffer
     * constructor.
     */
    suspend fun fetchExclusiveOffers() = when (val result = rewardsService.getExclusiveOffers()) {
        is EitherSuccess -> Either.success(result.value.map { offer ->
            ExclusiveOffer(
                offer.name,
                offer.discountPercent,
                offer.logoUrl,
                offer.backgroundImageUrl,
                offer.terms,
                offer.description,
                offer.type
            )
        })
        is EitherFailure -> result
    }

    /**
     * Maps each offer by position as well, so adding or reordering FeaturedOffer parameters means
     * updating this call.
     */
    suspend fun fetchFeaturedOffers() = when (val result = rewardsService.getFeaturedOffers()) {
        is EitherSuccess -> Either.success(result.value.map { offer ->
            FeaturedOffer(
                offer.title,
                offer.subtitle,
                offer.description,
                offer.terms,
                offer.imageUrl,
                offer.backgroundImageUrl,
                offer.offerLink
            )
        })
        is EitherFailure -> result
    }

    /**
     * The coordinates and distance are sent as strings, and a null category is sent as an empty
     * string. The offset is passed before the limit, which is the reverse of this method's
     * parameter order.
     */
    suspend fun fetchInStoreOffers(
        lat: Double,
        long: Double,
        distance: Int,
        limit: Int,
        offset: Int,
        industryCategory: String?
    ) = when (
        val result = rewardsService.getInStoreOffers(
            lat.toString(),
            long.toString(),
            distance.toString(),
            industryCategory.orEmpty(),
            offset,
            limit,
            3
        )
    ) {
        is EitherSuccess -> Either.success(
            result.value
                .mapNotNull { rankingOffer ->
                    // offers without a usable discount text or with an unknown program are left out
                    val discountText = rankingOffer.formatDiscountText()
                    // An offer is dropped only when it carries some discount value but no text can
                    // be formatted from it. For example, discountPercent 10 with a null text is
                    // dropped, while an offer with no percent, flat or price discount is kept even
                    // if its text is null.
                    if (discountText == null && (rankingOffer.discountPercent ?: rankingOffer.discountFlat ?: rankingOffer.discountPrice) != null) return@mapNotNull null
                    if (rankingOffer.programType == DetailsKind.UNKNOWN) return@mapNotNull null

                    // Only the first stacked offer is used; a null or empty list gives null here.
                    val stackedOffer = rankingOffer.stackedOffers?.firstOrNull()

                    InStoreOffer(
                        merchantId = rankingOffer.merchant.merchantId,
                        merchantName = rankingOffer.merchant.name,
                        websiteUrl = rankingOffer.merchant.websiteUrl,
                        description = rankingOffer.merchant.description,
                        logoUrl = rankingOffer.merchant.logoUrl,
                        category = rankingOffer.merchant.category,
                        phone = rankingOffer.merchant.phone,
                        expirationDate = try {
                            // Reads the expiration as an ISO instant and keeps its UTC calendar
                            // date, so the date shown does not depend on the device's time zone.
                            DateTimeFormatter.ISO_INSTANT
                                .withLocale(Locale.US)
                                .withZone(ZoneOffset.UTC)
                                .parse(rankingOffer.expirationDate)
                                .let { temporal ->  LocalDate.from(temporal) }
                        } catch (e: Exception) {
                            // Any parse failure, including a missing expiration string, turns into
                            // a null expiration instead of dropping the offer.
                            null
                        },
                        address = rankingOffer.merchant.location.address?.let {
                            // A missing street or city becomes an empty string, while state and
                            // zipcode pass through as they are. The remaining positional slots are
                            // fixed to null or false.
                            Address(
                                it.address.orEmpty(),
                                null,
                                it.city.orEmpty(),
                                it.state,
                                it.zipcode,
                                null,
                                null,
                                false,
                                false,
                                false
                            )
                        },
                        latitude = rankingOffer.merchant.location.coordinates.latitude,
                        longitude = rankingOffer.merchant.location.coordinates.longitude,
                        operatingHours = rankingOffer.merchant.operatingHours?.let {
                            // The days are passed by position starting with Sunday, so the order
                            // must match the RewardsOperatingHours constructor.
                            RewardsOperatingHours(
                                it.sunday, it.monday, it.tuesday, it.wednesday, it.thursday, it.friday, it.saturday
                            )
                        },
                        mapPinDisplayString = rankingOffer.formatDiscountText(),
                        discountPercent = rankingOffer.discountPercent,
                        discountFlat = rankingOffer.discountFlat,
                        terms = rankingOffer.terms,
                        programType = rankingOffer.programType,
                        type = rankingOffer.type,
                        industryType = rankingOffer.merchant.industryType,
                        forMastercardEasySavings = rankingOffer.mcEasySavings == true ||
                                stackedOffer?.mcEasySavings == true,
                        stackedOffer = rankingOffer.stackedOffers?.let { stackedOfferList ->
                            stackedOfferList.firstOrNull()?.let {
                                // A stacked offer's terms, when present, are paired with the
                                // default stacked-offer terms string resource; null terms leave
                                // the terms field null.
                                valueIf(
                                    it.mcEasySavings,
                                    MastercardStackedOffer(
                                        it.discountPercent,
                                        it.terms?.let { terms ->
                                            StackedOfferTerms(
                                                ResValue(R.string.stacked_offers_terms_default),
                                                terms
                                            )
                                        }
                                    )
                                )
                            }
                        }
                    )
                }
        )
        is EitherFailure -> result
    }

    /**
     * Unlike the offer lists, the merchant's offer expirations here are parsed without a
     * try/catch. A malformed date therefore throws out of this call.
     */
    suspend fun fetchMerchant(merchantId: String) = when (
        val result = rewardsService.getRewardsMerchant(merchantId)
    ) {
        is EitherSuccess -> {
            val merchantResponse = result.value
            val link = merchantResponse.offers.firstOrNull()?.link
            Either.success(
                RewardsMerchant(
                    id = merchantResponse.id,
                    name = merchantResponse.name,
                    description = merchantResponse.description.orEmpty(),
                    websiteUrl = merchantResponse.websiteUrl.orEmpty(),
                    logoUrl = merchantResponse.logoUrl.orEmpty(),
                    category = merchantResponse.category.orEmpty(),
                    // The merchant response carries no terms of its own.
                    terms = null,
                    offers = ArrayList(merchantResponse.offers.map {
                        // Each offer's link is copied into offerType.
                        MerchantRewardsOffer(
                            desc = it.description,
                            discountPercent = it.discountPercent,
                            name = it.name,
                            offerType = it.link,
                            expirationDate = LocalDate.parse(it.expirationDate, DateTimeFormatter.ISO_INSTANT.withZone(ZoneOffset.UTC))
                        )
                    })
                )
            )
        }
        is EitherFailure -> result
    }

    /**
     * The service takes pageSize first and page second.
     */
    suspend fun fetchOnlineOffers(
        page: Int,
        pageSize: Int
    ) = when (val result = rewardsService.getOnlineOffers(pageSize, page)) {
        is EitherSuccess -> Either.success(
            result.value.mapNotNull { offer ->
                if (offer.programType == DetailsKind.UNKNOWN) {
                    // Offers with an unknown program type are skipped, so a page can hold fewer
                    // entries than pageSize.
                    null
                } else {
                    OnlineOffer(
                        merchantId = offer.merchant.merchantId,
                        merchantName = offer.merchant.name,
                        websiteUrl = offer.merchant.websiteUrl,
                        description = offer.merchant.description,
                        logoUrl = offer.merchant.logoUrl,
                        category = offer.merchant.category,
                        expirationDate = try {
                            DateTimeFormatter.ISO_INSTANT
                                .withLocale(Locale.US)
                                .withZone(ZoneOffset.UTC)
                                .parse(offer.expirationDate)
                                .let { temporal ->  LocalDate.from(temporal) }
                        } catch (e: Exception) {
                            // As with in-store offers, an unreadable expiration leaves the date
                            // null and the offer is kept.
                            null
                        },
                        discountPercent = offer.discountPercent,
                        discountFlat = offer.discountFlat,
                        terms = offer.terms,
                        programType = offer.programType,
                        offerType = offer.offerType
                    )
                }
            }
        )
        is EitherFailure -> result
    }

    /**
     * Returns only the program types, in service order, with unknown types removed; duplicates are
     * kept.
     */
    suspend fun fetchRewardsPrograms(
        rewardsAddress: String
    ) = when (val result = rewardsService.getRewardsPrograms(rewardsAddress)) {
        is EitherSuccess -> Either.success(
            result.value
                .programs
                .mapNotNull { it.programType.takeIf { type -> type != DetailsKind.UNKNOWN } }
        )
        is EitherFailure -> result
    }

    /**
     * Adds up totalUserCommission across the summary entries. An empty summary sums to zero rather
     * than failing.
     */
    suspend fun fetchTotalPoints(
        userId: String, startMonth: String, endMonth: String
    ) = when (val result = rewardsService.getRewardsHistorySummary(userId, startMonth, endMonth)) {
        is EitherSuccess -> Either.success(result.value.sumOf { it.totalUserCommission })
        is EitherFailure -> result
    }
}
