/*
 * Declares the Retrofit endpoints behind the savings-goal manager. Each is a suspend call whose
 * result comes back as an Either of a response model and an ApiError. Paths have no leading slash,
 * so Retrofit resolves them against the client's base URL. Each goal id fills the {goal_id}
 * segment and is URL-encoded by default.
 */
package app.savings

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.savings.model.AutoContributionResponse
import com.alleria.networking.impl.manager.wallet.savings.model.CreateAutoContributionRequest
import com.alleria.networking.impl.manager.wallet.savings.model.CreateSavingsGoalRequest
import com.alleria.networking.impl.manager.wallet.savings.model.SavingsAdjustmentRequest
import com.alleria.networking.impl.manager.wallet.savings.model.SavingsGoalResponse
import com.alleria.networking.impl.manager.wallet.savings.model.SavingsGoalsResponse
import com.alleria.networking.impl.manager.wallet.savings.model.SavingsTransactionResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The savings-goal calls of [SavingsManager] (wallet API, with the user's JWT). */
internal interface SavingsApi {
    /**
     * Creating and replacing the automatic contribution share this path and request body; only
     * POST versus PUT tells them apart.
     */
    @POST("savings/goals/{goal_id}/auto_contribution")
    suspend fun schedule(
        @Path("goal_id") goalId: String,
        @Body request: CreateAutoContributionRequest,
    ): Either<AutoContributionResponse, ApiError>

    @PUT("savings/goals/{goal_id}/auto_contribution")
    suspend fun update(
        @Path("goal_id") goalId: String,
        @Body request: CreateAutoContributionRequest,
    ): Either<AutoContributionResponse, ApiError>

    /**
     * Success carries no body, only Unit.
     */
    @DELETE("savings/goals/{goal_id}/auto_contribution")
    suspend fun delete(@Path("goal_id") goalId: String): Either<Unit, ApiError>

    @GET("savings/goals")
    suspend fun getGoals(): Either<SavingsGoalsResponse, ApiError>

    @GET("savings/goals/{goal_id}")
    suspend fun getGoal(@Path("goal_id") goalId: String): Either<SavingsGoalResponse, ApiError>

    /**
     * PUT on one goal changes its target, while POST on the collection below creates a goal with
     * the same request type.
     */
    @PUT("savings/goals/{goal_id}")
    suspend fun setGoalDeadline(
        @Path("goal_id") goalId: String,
        @Body request: CreateSavingsGoalRequest,
    ): Either<SavingsGoalResponse, ApiError>

    @POST("savings/goals")
    suspend fun setDefaultDeadline(@Body request: CreateSavingsGoalRequest): Either<SavingsGoalResponse, ApiError>

    /**
     * limit and offset go out as query parameters. For example, limit 20 with offset 40 asks for
     * the third page of twenty.
     */
    @GET("savings/goals/{goal_id}/transactions")
    suspend fun getTransactions(
        @Path("goal_id") goalId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Either<List<SavingsTransactionResponse>, ApiError>

    @POST("savings/goals/{goal_id}/contribute")
    suspend fun contribute(
        @Path("goal_id") goalId: String,
        @Body request: SavingsAdjustmentRequest,
    ): Either<SavingsGoalResponse, ApiError>

    /**
     * Takes the same request body as contribute; only the path's last segment differs.
     */
    @POST("savings/goals/{goal_id}/cash_out")
    suspend fun cashOut(
        @Path("goal_id") goalId: String,
        @Body request: SavingsAdjustmentRequest,
    ): Either<SavingsGoalResponse, ApiError>
}
