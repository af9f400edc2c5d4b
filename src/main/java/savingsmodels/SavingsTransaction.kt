package savingsmodels

import java.time.LocalDate

/** Which way a savings transaction moved money: into savings, or out of it. */
enum class SavingsTransactionType { CONTRIBUTION, WITHDRAWAL }

/** One row of the savings history: [amount] in cents on [date], with its [title] and [subtitle]. */
data class SavingsTransaction(
    val type: SavingsTransactionType,
    val amount: Int,
    val date: LocalDate,
    val title: String,
    val subtitle: String,
)
