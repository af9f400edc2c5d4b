/*
 * Retrofit interface for the marketplace_offerings GET endpoint. It sends the organisation id as
 * the org_id query parameter and returns either the offer items or an ApiError.
 */
package benefits.marketplace

import retrofit2.http.GET as GetRequest
import retrofit2.http.Query as QueryParam
import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.galvemex.model.GalveMexOfferItemResponse

interface GalveMexService {
  @GetRequest("marketplace_offerings")
  suspend fun fetchOfferings(@QueryParam("org_id") orgId: String): Either<List<GalveMexOfferItemResponse>, ApiError>
}
