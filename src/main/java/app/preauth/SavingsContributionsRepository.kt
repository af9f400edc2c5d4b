package app.preauth

import app.savings.ContributionFrequency
import app.savings.ContributionFrequency.BIWEEKLY
import app.savings.ContributionFrequency.MONTHLY
import app.savings.ContributionFrequency.WEEKLY
import app.savings.SavingsManager
import app.model.ApiError
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.networking.api.models.Either
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class SavingsContributionsRepository(
    private val savingsManager: SavingsManager
) {
    /**
     * Schedule and update send the same fields; keep both mappings in step.
     */
    suspend fun scheduleAutoContribution(
        accountId: String,
        amount: Int,
        startDate: LocalDate,
        frequency: ContributionFrequency
    ) = savingsManager.schedule(
        accountId = accountId,
        amount = amount,
        startDate = startDate.formatted,
        frequency = frequency.frequencyName,
        dayOfWeek = startDate.dayOfWeek(frequency),
        dayOfMonth = startDate.dayOfMonth(frequency),
        interval = frequency.interval()
    )

    suspend fun updateAutoContribution(
        accountId: String,
        amount: Int,
        startDate: LocalDate,
        frequency: ContributionFrequency
    ) = savingsManager.update(
        accountId = accountId,
        amount = amount,
        startDate = startDate.formatted,
        frequency = frequency.frequencyName,
        dayOfWeek = startDate.dayOfWeek(frequency),
        dayOfMonth = startDate.dayOfMonth(frequency),
        interval = frequency.interval()
    )

    /** Stops the auto contributions of the savings account [accountId]. */
    suspend fun deleteAutoContribution(accountId: String): Either<Unit, ApiError> = savingsManager.delete(accountId)

    /** Contributes [amountInCents] to the goal [goalId] (the savings confirmation screen). */
    suspend fun contribute(amountInCents: Int, goalId: String): Either<SavingsGoal, ApiError> =
        savingsManager.contribute(amountInCents, goalId)

    /** Cashes [amountInCents] out of the goal [goalId] (the savings confirmation screen). */
    suspend fun cashOut(amountInCents: Int, goalId: String): Either<SavingsGoal, ApiError> =
        savingsManager.cashOut(amountInCents, goalId)

    /** The user's savings goals. */
    suspend fun getGoals(): Either<List<SavingsGoal>, ApiError> = savingsManager.getGoals()

    suspend fun getGoal(goalId: String): Either<SavingsGoal, ApiError> = savingsManager.getGoal(goalId)

    /** [limit] transactions of the goal [goalId] from [offset], newest first. */
    suspend fun getGoalTransactions(goalId: String, limit: Int, offset: Int): Either<List<Transaction>, ApiError> =
        savingsManager.getTransactions(goalId, limit, offset)

    /** Sets the target amount and date of the existing goal [goalId]. */
    suspend fun setGoalDeadline(goalId: String, goalDate: LocalDate?, goalAmount: Int): Either<SavingsGoal, ApiError> =
        savingsManager.setGoalDeadline(goalId, goalDate, goalAmount)

    /** Creates the user's goal with this target, or one without a target when both are null. */
    suspend fun setDefaultDeadline(goalDate: LocalDate?, goalAmount: Int?): Either<SavingsGoal, ApiError> =
        savingsManager.setDefaultDeadline(goalDate, goalAmount)

    /**
     * Zero-padded year-month-day, matching what schedule and update send as startDate.
     */
    private val LocalDate.formatted
        get() = this.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
}

/**
 * BIWEEKLY is sent as WEEKLY; the interval of 2 carries the every-other-week meaning.
 */
private val ContributionFrequency.frequencyName get() = if (this == BIWEEKLY) WEEKLY.name else this.toString()

/**
 * Weekday name such as MONDAY, sent only for weekly and biweekly; otherwise null.
 */
private fun LocalDate.dayOfWeek(frequency: ContributionFrequency) = if (frequency == WEEKLY || frequency == BIWEEKLY) {
    this.dayOfWeek.toString()
} else null

/**
 * Day number 1 to 31, sent only for MONTHLY.
 */
private fun LocalDate.dayOfMonth(frequency: ContributionFrequency) = if (frequency == MONTHLY) {
    this.dayOfMonth
} else null

/**
 * Number of weeks between runs: 1 for weekly, 2 for biweekly, null otherwise.
 */
private fun ContributionFrequency.interval() = when (this) {
    WEEKLY -> 1
    BIWEEKLY -> 2
    else -> null
}
