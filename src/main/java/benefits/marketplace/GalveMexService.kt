package benefits.marketplace

import app.annotations.GetRequest
import app.annotations.QueryParam
import app.model.ApiError
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.galvemex.model.GalveMexOfferItemResponse

interface GalveMexService {
  /**
   * GET marketplace_offerings with the org id as the org_id query parameter; errors arrive as
   * ApiError.
   */
  @GetRequest("marketplace_offerings")
  suspend fun fetchOfferings(@QueryParam("org_id") orgId: String): Either<List<GalveMexOfferItemResponse>, ApiError>
}
