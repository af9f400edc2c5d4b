package app.continuation

import app.model.ApiError
import app.model.Failure
import app.model.Success
import account.model.CustomerType
import com.alleria.networking.api.models.Either

internal class CardProgramRepository(
    private val cardProgramService: CardProgramApi,
) {
    suspend fun fetchCardProgram(): Either<CustomerType, ApiError> {
        // On success only the program type is kept. A failure is returned unchanged with the same
        // ApiError.
        return when (val it = cardProgramService.getCardProgram()) {
            is Success -> Success(it.value.programType)
            is Failure -> it
        }
    }
}
