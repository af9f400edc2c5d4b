/*
 * Keeps the user's rewards programs in a memory cache backed by local storage, and passes the
 * rewards, offers and points calls to the rewards manager. At construction the cache is filled
 * from storage in the background. If getRewards runs while the cache is still empty, it fills the
 * cache itself. saveRewards writes both storage and cache. Every write takes the repository's
 * lock, and the loads set the cache only while it is null, so a save made earlier is not replaced
 * by the stored copy.
 */
package app.preauth

import app.format.formatTotalRewardsPoints
import app.rewards.RewardsLocalStorage
import app.rewards3.RewardsManager
import app.model.ApiError
import app.ui2.DateFormatUtils
import com.alleria.models.api.rewards.RewardsProgram
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.time.LocalDate

class RewardsRepository(
    val rewardsManager: RewardsManager,
    private val rewardsLocalStorage: RewardsLocalStorage,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Volatile so that the unlocked null check in getRewards sees a value set on the dispatcher's
     * thread.
     */
    @Volatile
    private var rewardsCache: List<RewardsProgram>? = null

    init {
        CoroutineScope(dispatcher).launch {
            val stored = rewardsLocalStorage.getRewardsPreferences().rewardsPrograms
            // The qualified this locks the repository, not the coroutine scope, which is the same
            // lock saveRewards takes.
            synchronized(this@RewardsRepository) {
                if (rewardsCache == null) rewardsCache = stored
            }
        }
    }

    fun getRewards(): List<RewardsProgram> {
        if (rewardsCache == null) {
            // Blocks the calling thread until storage has been read, for when the background load
            // has not finished yet.
            runBlocking {
                val stored = rewardsLocalStorage.getRewardsPreferences().rewardsPrograms
                synchronized(this@RewardsRepository) {
                    if (rewardsCache == null) rewardsCache = stored
                }
            }
        }
        return rewardsCache!!
    }

    /** Stores the user's rewards programs on the device and in the cache that getRewards reads. */
    suspend fun saveRewards(programs: List<RewardsProgram>) {
        rewardsLocalStorage.saveRewardsPrograms(programs)
        synchronized(this) {
            rewardsCache = programs
        }
    }

    /** The user's rewards programs as the server lists them (unknown kinds left out). */
    suspend fun fetchRewards(userId: String): Either<List<RewardsProgram>, ApiError> =
        rewardsManager.fetchRewardsPrograms(userId)

    /**
     * The in-store offers within [radiusMiles] of the point; always requests the first page,
     * capped at 50 offers.
     */
    suspend fun getOffers(
        latitude: Double,
        longitude: Double,
        radiusMiles: Int
    ) = rewardsManager.fetchInStoreOffers(
        lat = latitude,
        long = longitude,
        distance = radiusMiles,
        limit = 50,
        offset = 0,
        industryCategory = ""
    )

    suspend fun fetchFormattedTotal(accountId: String): Either<String, ApiError> {

        // The range always starts at "2021-01" and ends at the current month, in the form
        // DateFormatUtils gives it.
        val startDate = FIRST_DAY_OF_THE_MONTH
        val endDate = DateFormatUtils.formatYearMonth(LocalDate.now())
        return rewardsManager.fetchTotalPoints(accountId, startDate, endDate).map {
            it.formatTotalRewardsPoints()
        }
    }

    companion object {
        private const val FIRST_DAY_OF_THE_MONTH = "2021-01"
    }

}
