/*
 * Fetches an organisation's marketplace offerings through GalveMexService and maps each item to a
 * GalveMexOffer with its offer type and URL. A failure is returned as the same ApiError.
 */
package benefits.marketplace

import app.model.ApiError
import com.alleria.models.api.galvemex.GalveMexOffer
import com.alleria.networking.api.models.Either

class GalveMexRepository(private val galveMexService: GalveMexService) {

  suspend fun fetchBenefitsOffers(orgId: String): Either<List<GalveMexOffer>, ApiError> =
    when (val response = galveMexService.fetchOfferings(orgId)) {
      is Either.Success -> Either.success(response.value.map { GalveMexOffer(it.galveMexOfferType, it.url) })
      is Either.Failure -> response
    }
}
