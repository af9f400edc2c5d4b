/*
 * Retrofit service that fetches the card program type from the card_program endpoint.
 */
package app.continuation

import retrofit2.http.GET as GetRequest
import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.cardprogram.model.CardProgramTypeResponse

internal interface CardProgramApi {
    /**
     * The result is an Either holding either the response or an ApiError.
     */
    @GetRequest("card_program")
    suspend fun getCardProgram(): Either<CardProgramTypeResponse, ApiError>
}
