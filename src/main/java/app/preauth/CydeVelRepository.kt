package app.preauth

import app.cydevel.CydeVelManager
import app.model.ApiError
import com.alleria.models.api.wallet.kyc.KycUris
import com.alleria.networking.api.models.Either
import com.alleria.models.api.terms.Term
import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import com.alleria.networking.impl.manager.wallet.p2.model.UpgradeAccountRequest

internal class CydeVelRepository(
    private val cydeVelManager: CydeVelManager,
) {

    /**
     * Only each term's name and version go into the request; an empty list sends an empty terms
     * list.
     */
    suspend fun upgradeAccount(terms: List<Term>) =
        cydeVelManager.service.upgradeAccount(UpgradeAccountRequest(terms.map { TermRequest(it.name, it.version) }))

    /**
     * The Persona (KYC) links of an account upgrade: the standard inquiry and the one asking for
     * more documents. A failure is passed on unchanged.
     */
    suspend fun getPersonaUris(): Either<KycUris, ApiError> =
        when (val response = cydeVelManager.service.fetchKycUris()) {
            is Either.Success -> Either.Success(
                KycUris(
                    standardUri = response.value.standardUri,
                    additionalDocumentationUri = response.value.additionalDocumentationUri,
                )
            )
            is Either.Failure -> response
        }

    /**
     * The cash deposit locations (Marqeta store locator) around the map's position, within its
     * search radius, at most 70: the same request and Merchant mapping as the KYC repository's
     * getStoreLocations. A failure is passed on unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun searchCashDepositLocations(request: app.map.FetchCashDepositLocations): Either<List<com.alleria.models.api.mastercard.Merchant>, ApiError> =
        app.cydevel.CydeVelRepository(cydeVelManager.service).getStoreLocations(
            request.mapPosition.latitude.toString(),
            request.mapPosition.longitude.toString(),
            request.searchRadius.toDouble(),
            70
        ) as Either<List<com.alleria.models.api.mastercard.Merchant>, ApiError>
}
