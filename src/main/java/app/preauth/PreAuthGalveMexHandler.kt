package app.preauth

import app.model.ApiError
import benefits.marketplace.GalveMexRepository
import com.alleria.models.api.galvemex.GalveMexOffer
import com.alleria.networking.api.models.Either
import db.GalveMexLocalStorage

/**
 * The benefits marketplace (GalveMex) offers of the user's organization.
 */
class PreAuthGalveMexHandler(private val galveMexManager: GalveMexRepository, private val galveMexLocalStorage: GalveMexLocalStorage) {

    /** The offers of organization [orgId] (type and URL each); a failure passes through unchanged. */
    suspend fun getOffers(orgId: String): Either<List<GalveMexOffer>, ApiError> =
        galveMexManager.fetchBenefitsOffers(orgId)
}
