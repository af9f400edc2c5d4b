/*
 * Implements the savings manager by building a request model from the arguments, calling the
 * matching SavingsApi method and converting the response model to the app's model. Conversion runs
 * through Either.map on the response side, so only a successful response is converted, and the
 * ApiError type passes through to the caller. No state is held beyond the injected API.
 */
package app.savings

import app.model.ApiError
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.savings.AutoContribution
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.savings.model.CreateAutoContributionRequest
import com.alleria.networking.impl.manager.wallet.savings.model.CreateSavingsGoalRequest
import com.alleria.networking.impl.manager.wallet.savings.model.SavingsAdjustmentRequest
import java.time.LocalDate
import javax.inject.Inject

/** [SavingsManager] over [SavingsApi]. */
internal class SavingsManagerImpl @Inject constructor(
    private val savingsApi: SavingsApi,
) : SavingsManager {

    /**
     * accountId becomes the goal id in the path. CreateAutoContributionRequest takes startDate
     * before amount, the reverse of this method's parameters, so the positional order here
     * matters.
     */
    override suspend fun schedule(
        accountId: String,
        amount: Int,
        startDate: String,
        frequency: String,
        dayOfWeek: String?,
        dayOfMonth: Int?,
        interval: Int?,
    ): Either<AutoContribution, ApiError> =
        savingsApi.schedule(accountId, CreateAutoContributionRequest(startDate, amount, frequency, dayOfWeek, dayOfMonth, interval))
            .map { it.toAutoContribution() }

    /**
     * Builds the same request as schedule; only the HTTP method of the API call differs.
     */
    override suspend fun update(
        accountId: String,
        amount: Int,
        startDate: String,
        frequency: String,
        dayOfWeek: String?,
        dayOfMonth: Int?,
        interval: Int?,
    ): Either<AutoContribution, ApiError> =
        savingsApi.update(accountId, CreateAutoContributionRequest(startDate, amount, frequency, dayOfWeek, dayOfMonth, interval))
            .map { it.toAutoContribution() }

    override suspend fun delete(accountId: String): Either<Unit, ApiError> = savingsApi.delete(accountId)

    /**
     * The list response is unwrapped from its savingsGoals field before each goal is converted,
     * and an empty list stays empty.
     */
    override suspend fun getGoals(): Either<List<SavingsGoal>, ApiError> =
        savingsApi.getGoals().map { goals -> goals.savingsGoals.map { it.toSavingsGoal() } }

    override suspend fun getGoal(goalId: String): Either<SavingsGoal, ApiError> =
        savingsApi.getGoal(goalId).map { it.toSavingsGoal() }

    /**
     * The request takes the amount first and the date second. Here the amount is never null,
     * whereas setDefaultDeadline may send both as null.
     */
    override suspend fun setGoalDeadline(goalId: String, goalDate: LocalDate?, goalAmount: Int): Either<SavingsGoal, ApiError> =
        savingsApi.setGoalDeadline(goalId, CreateSavingsGoalRequest(goalAmount, goalDate)).map { it.toSavingsGoal() }

    override suspend fun setDefaultDeadline(goalDate: LocalDate?, goalAmount: Int?): Either<SavingsGoal, ApiError> =
        savingsApi.setDefaultDeadline(CreateSavingsGoalRequest(goalAmount, goalDate)).map { it.toSavingsGoal() }

    /** Each goal transaction as a posted wallet transaction: its token as id, its kind's name as type. */
    override suspend fun getTransactions(goalId: String, limit: Int, offset: Int): Either<List<Transaction>, ApiError> =
        savingsApi.getTransactions(goalId, limit, offset).map { transactions ->
            transactions.map {
                // Every goal transaction is marked posted (pending false). Its created time
                // becomes timestamp through Instant.toString, an ISO-8601 UTC string. The card,
                // merchant and reward fields have no source here and stay null.
                Transaction(
                    amountAsCents = it.amountInCents,
                    description = it.description,
                    formattedType = it.formattedType,
                    type = it.type.name,
                    id = it.token,
                    pending = false,
                    timestamp = it.createdTime.toInstant().toString(),
                    postedTimestamp = null,
                    rawTags = null,
                    cardLastFour = null,
                    transactionType = null,
                    merchant = null,
                    reward = null,
                    tokenRequester = null,
                    isDisbursement = false,
                    isInternationalTransaction = false,
                    isInternationalFee = false,
                    currencyConversion = null,
                )
            }
        }

    /**
     * The manager takes the amount first but the API takes the goal id first, so the arguments are
     * swapped on the way through.
     */
    override suspend fun contribute(amountInCents: Int, goalId: String): Either<SavingsGoal, ApiError> =
        savingsApi.contribute(goalId, SavingsAdjustmentRequest(amountInCents)).map { it.toSavingsGoal() }

    /**
     * Uses the same argument swap as contribute, sent to the cash_out path.
     */
    override suspend fun cashOut(amountInCents: Int, goalId: String): Either<SavingsGoal, ApiError> =
        savingsApi.cashOut(goalId, SavingsAdjustmentRequest(amountInCents)).map { it.toSavingsGoal() }
}
