package app.continuation

import app.model.ApiError
import app.model.Failure
import app.model.Success
import account.model.CustomerType
import com.alleria.networking.api.models.Either

internal class CardProgramRepository(
    private val cardProgramService: CardProgramApi,
) {
    /** The program type of the last successful fetch. */
    private var cachedCardProgram: CustomerType? = null

    /** The program type fetched before, or fetched now when there is none yet. */
    suspend fun getCachedCardProgram(): Either<CustomerType?, ApiError> =
        cachedCardProgram?.let { Success(it) }
            ?: fetchCardProgram().also { if (it is Success) cachedCardProgram = it.value }

    suspend fun fetchCardProgram(): Either<CustomerType, ApiError> {
        // On success only the program type is kept. A failure is returned unchanged with the same
        // ApiError.
        return when (val it = cardProgramService.getCardProgram()) {
            is Success -> Success(it.value.programType)
            is Failure -> it
        }
    }
}
