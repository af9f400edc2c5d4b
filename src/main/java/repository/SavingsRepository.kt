package repository

import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.wallet.savings.impl.landing.LandingMarker

/**
 * The savings landing screen's data: the transactions of one savings goal, a page at a time, as the
 * rows the landing list shows (transaction rows with their date labels).
 */
interface SavingsRepository {
    /**
     * [limit] transactions of the goal [goalId] from [offset]; the pair holds the rows and whether
     * more pages follow.
     */
    suspend fun loadTransactions(offset: Int, limit: Int, goalId: String): Either<Pair<List<LandingMarker>, Boolean>, ApiError>
}
