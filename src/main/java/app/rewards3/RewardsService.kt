/*
 * Declares the Retrofit endpoints for a user's rewards history and programs, paged online offers,
 * exclusive, featured and location-based in-store offers, and single merchant details. Every
 * method is a suspend call returning an Either that holds either the decoded response model or an
 * ApiError, so callers branch on the value.
 */
package app.rewards3

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.rewards.model.ExclusiveOfferResponse
import com.alleria.networking.impl.manager.rewards.model.FeaturedOfferResponse
import com.alleria.networking.impl.manager.rewards.model.InStoreOfferResponse
import com.alleria.networking.impl.manager.rewards.model.OnlineOfferResponse
import com.alleria.networking.impl.manager.rewards.model.RewardsHistoryDetailedItemResponse
import com.alleria.networking.impl.manager.rewards.model.RewardsHistorySummaryItemResponse
import com.alleria.networking.impl.manager.rewards.model.RewardsMerchantResponse
import com.alleria.networking.impl.manager.rewards.model.RewardsProgramsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RewardsService {

    /**
     * The include_details=true flag is fixed in the path template, and Retrofit appends
     * start_month and end_month after it. The route matches getRewardsHistorySummary; only the
     * flag and the decoded item type differ.
     */
    @GET("rewards/rewards/{userId}?include_details=true")
    suspend fun getDetailedRewardsHistory(
        @Path("userId") userId: String,
        @Query("start_month") startMonth: String,
        @Query("end_month") endMonth: String
    ): Either<List<RewardsHistoryDetailedItemResponse>, ApiError>

    @GET("rewards/programs/users/{userId}/detail")
    suspend fun getRewardsPrograms(
        @Path("userId") userId: String,
    ): Either<RewardsProgramsResponse, ApiError>

    /**
     * The Kotlin names differ from the query keys: count is sent as limit and startIndex as page.
     */
    @GET("rewards/offers/v2")
    suspend fun getOnlineOffers(
        @Query("limit") count: Int,
        @Query("page") startIndex: Int,
    ): Either<List<OnlineOfferResponse>, ApiError>

    @GET("rewards/offers/v2/merchants/{id}")
    suspend fun getRewardsMerchant(@Path("id") id: String): Either<RewardsMerchantResponse, ApiError>


    /**
     * The template ends in a bare question mark with no parameters of its own, and the two month
     * values are appended after it.
     */
    @GET("rewards/rewards/{userId}?")
    suspend fun getRewardsHistorySummary(
        @Path("userId") userId: String,
        @Query("start_month") startMonth: String,
        @Query("end_month") endMonth: String
    ): Either<List<RewardsHistorySummaryItemResponse>, ApiError>

    @GET("rewards/offers/v2/exclusive")
    suspend fun getExclusiveOffers(): Either<List<ExclusiveOfferResponse>, ApiError>

    /**
     * The coordinates and radius are passed as strings, so the caller decides how they are
     * formatted; query is sent under the name key.
     */
    @GET("rewards/offers/v2/locations")
    suspend fun getInStoreOffers(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("radius") radius: String,
        @Query("name") query: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("version") version: Int
    ): Either<List<InStoreOfferResponse>, ApiError>

    @GET("rewards/featured_offers")
    suspend fun getFeaturedOffers(): Either<List<FeaturedOfferResponse>, ApiError>
}
