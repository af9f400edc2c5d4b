/*
 * Declares the pay HTTP endpoints as a Retrofit interface whose suspend methods return Either
 * results, holding either a response body or an ApiError, which PayRepository then maps into app
 * models. Paths are relative, so they are joined to the base URL of the Retrofit instance that
 * builds the service. Query parameter names are spelled differently across endpoints (location_id,
 * locationId, userId), and each must match its endpoint exactly or the server will not receive the
 * value.
 */
package app.auth.flow

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.pay.model.BackupBalanceResponse
import com.alleria.networking.impl.manager.pay.model.LorraNixRequest
import com.alleria.networking.impl.manager.pay.model.OrganizationGroupResponse
import com.alleria.networking.impl.manager.pay.model.OrganizationSettingsResponse
import com.alleria.networking.impl.manager.pay.model.PayoutLimitsResponse
import com.alleria.networking.impl.manager.pay.model.PayoutRequest
import com.alleria.networking.impl.manager.pay.model.PeriodEarningsResponseItem
import com.alleria.networking.impl.manager.pay.model.QualificationsResponse
import com.alleria.networking.impl.manager.pay.model.RequestPayoutResponse
import com.alleria.networking.impl.manager.pay.model.TimeTrackingRequest
import com.alleria.networking.impl.manager.pay.model.TimeTrackingResponse
import com.alleria.networking.impl.manager.pay.model.TransactionBalanceResponse
import com.alleria.networking.impl.manager.pay.model.TransactionHistoryResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PayService {

    /**
     * The version travels as a query parameter; PayRepository always sends "v5".
     */
    @GET("transaction_history")
    suspend fun getTransactionHistory(@Query("version") version: String):
            Either<TransactionHistoryResponse, ApiError>

    @GET("branch_verification")
    suspend fun getQualifications(
        @Query("location_id") locationId: String,
        @Query("version") version: String,
    ): Either<QualificationsResponse, ApiError>

    @GET("organizations/settings")
    suspend fun getOrganizationSettings(@Query("location_id") locationId: String):
            Either<OrganizationSettingsResponse, ApiError>

    /**
     * The three flags go in the query string, while the user and transaction ids go in the JSON
     * body.
     */
    @POST("manual_payback")
    suspend fun lorraNix(
        @Query("dryrun") dryRun: Boolean,
        @Query("isWalletPayback") isWalletPayback: Boolean,
        @Query("isExternalCardPayback") isExternalCardPayback: Boolean,
        @Body requestBody: LorraNixRequest,
    ): Either<Unit, ApiError>

    /**
     * Everything, including userId, goes in the query string; this POST has no body.
     */
    @POST("admin/unsubscribe")
    suspend fun unsubscribeUser(
        @Query("userId") userId: String,
        @Query("dryrun") dryRun: Boolean,
        @Query("force") force: Boolean,
    ): Either<Unit, ApiError>

    /**
     * The consent flag rides in the query string alongside the JSON payout body.
     */
    @POST("request_payout")
    suspend fun requestPayout(
        @Body requestBody: PayoutRequest,
        @Query("user_consented") userConsented: Boolean,
    ): Either<RequestPayoutResponse, ApiError>

    /**
     * The location id fills a path segment here rather than a query parameter.
     */
    @GET("locations/{location_id}/group")
    suspend fun getOrganizationGroup(@Path("location_id") locationId: String):
            Either<OrganizationGroupResponse, ApiError>

    /**
     * A POST that returns data; PayRepository calls it from getTimeTracking to read hours.
     */
    @POST("time_tracking")
    suspend fun submitTimeTracking(@Body requestBody: TimeTrackingRequest):
            Either<TimeTrackingResponse, ApiError>

    /**
     * Also a POST that returns data. The location is a path segment and the date range goes in the
     * query string.
     */
    @POST("organizations/locations/{locationId}/period_earnings")
    suspend fun getPeriodEarnings(
        @Path("locationId") locationId: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String,
    ): Either<List<PeriodEarningsResponseItem>, ApiError>

    @GET("payout_limits")
    suspend fun getPayoutLimits(@Query("location_id") locationId: String):
            Either<PayoutLimitsResponse, ApiError>

    /**
     * This query is named locationId, unlike the location_id spelling that the other location
     * queries use.
     */
    @GET("transaction_balance")
    suspend fun getTransactionBalance(@Query("locationId") locationId: String):
            Either<TransactionBalanceResponse, ApiError>

    /** The backup balances of the location (EwaMainViewModel.processAction tests only whether there are any). */
    @GET("backup_balances")
    suspend fun getBackupBalances(@Query("location_id") locationId: String): Either<List<BackupBalanceResponse>, ApiError>
}
