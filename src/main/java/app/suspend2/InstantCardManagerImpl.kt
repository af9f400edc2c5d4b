/*
 * Forwards each instant card call to InstantCardApi and converts the successful response: the
 * availability answer becomes its available flag, and each card response becomes a Card through
 * toCard.
 */
package app.suspend2

import app.model.ApiError
import com.alleria.models.api.wallet.Card
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.instantcard.model.InstantCardAttachRequest
import com.alleria.networking.impl.manager.wallet.model.toCard
import javax.inject.Inject

/** [InstantCardManager] over [InstantCardApi]. */
internal class InstantCardManagerImpl @Inject constructor(
    private val instantCardApi: InstantCardApi,
) : InstantCardManager {

    override suspend fun hasInstantCard(): Either<Boolean, ApiError> =
        instantCardApi.hasInstantCard().map { it.available }

    override suspend fun activateByBarcode(barcode: String, replace: Boolean): Either<Card, ApiError> =
        instantCardApi.activateByBarcode(barcode, replace).map { it.toCard() }

    /**
     * The name on card and last four digits travel in the request body, while replace goes as a
     * query parameter.
     */
    override suspend fun activateByNumber(nameOnCard: String, cardLastFour: String, replace: Boolean): Either<Card, ApiError> =
        instantCardApi.activateByNumber(InstantCardAttachRequest(nameOnCard, cardLastFour), replace).map { it.toCard() }
}
