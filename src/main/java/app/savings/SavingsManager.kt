package app.savings

import app.model.ApiError
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.savings.AutoContribution
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.networking.api.models.Either
import java.time.LocalDate

/**
 * The savings-goal calls of the wallet API: the goal itself, its target (amount and date) and its
 * automatic contributions. Dates go out as yyyy-MM-dd; amounts are in cents.
 */
interface SavingsManager {
    /** Creates the automatic contribution of the goal [accountId]. */
    suspend fun schedule(
        accountId: String,
        amount: Int,
        startDate: String,
        frequency: String,
        dayOfWeek: String?,
        dayOfMonth: Int?,
        interval: Int?,
    ): Either<AutoContribution, ApiError>

    /** Replaces the automatic contribution of the goal [accountId]. */
    suspend fun update(
        accountId: String,
        amount: Int,
        startDate: String,
        frequency: String,
        dayOfWeek: String?,
        dayOfMonth: Int?,
        interval: Int?,
    ): Either<AutoContribution, ApiError>

    /** Turns off the automatic contribution of the goal [accountId]. */
    suspend fun delete(accountId: String): Either<Unit, ApiError>

    /** The user's goals (the savings flow shows the first). */
    suspend fun getGoals(): Either<List<SavingsGoal>, ApiError>

    suspend fun getGoal(goalId: String): Either<SavingsGoal, ApiError>

    /** Sets the target amount and date of the existing goal [goalId]. */
    suspend fun setGoalDeadline(goalId: String, goalDate: LocalDate?, goalAmount: Int): Either<SavingsGoal, ApiError>

    /** Creates the user's goal with this target, or one without a target when both are null. */
    suspend fun setDefaultDeadline(goalDate: LocalDate?, goalAmount: Int?): Either<SavingsGoal, ApiError>

    /** [limit] transactions of the goal [goalId] from [offset], newest first. */
    suspend fun getTransactions(goalId: String, limit: Int, offset: Int): Either<List<Transaction>, ApiError>

    /** Moves [amountInCents] from the card account into the goal [goalId]; answers the goal after it. */
    suspend fun contribute(amountInCents: Int, goalId: String): Either<SavingsGoal, ApiError>

    /** Moves [amountInCents] out of the goal [goalId] to the card account; answers the goal after it. */
    suspend fun cashOut(amountInCents: Int, goalId: String): Either<SavingsGoal, ApiError>
}
