package app.helpers

import android.content.Context
import android.text.format.DateUtils
import app.model.ApiError
import app.preauth.SavingsContributionsRepository
import com.alleria.networking.api.models.Either
import com.alleria.wallet.savings.impl.landing.LabelViewObject
import com.alleria.wallet.savings.impl.landing.LandingMarker
import com.alleria.wallet.savings.impl.landing.TransactionViewObject
import repository.SavingsRepository

/**
 * Loads a savings goal's transactions a page at a time and turns them into the landing list's rows:
 * a date label (formatted for the device's locale) before the first transaction of each day. A full
 * page means more may follow.
 */
class SavingsGoalLoader(
    private val context: Context,
    private val repository: SavingsContributionsRepository,
) : SavingsRepository {

    override suspend fun loadTransactions(offset: Int, limit: Int, goalId: String): Either<Pair<List<LandingMarker>, Boolean>, ApiError> =
        when (val result = repository.getGoalTransactions(goalId, limit, offset)) {
            is Either.Success -> {
                val rows = mutableListOf<LandingMarker>()
                var lastDay: java.time.LocalDate? = null
                for (transaction in result.value) {
                    val time = transaction.zonedTimestamp
                    if (time.toLocalDate() != lastDay) {
                        lastDay = time.toLocalDate()
                        rows.add(LabelViewObject(DateUtils.formatDateTime(context, time.toInstant().toEpochMilli(), DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)))
                    }
                    rows.add(TransactionViewObject(transaction))
                }
                Either.Success(rows to (result.value.size == limit))
            }
            is Either.Failure -> result
        }
}
