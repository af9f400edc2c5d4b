package app.suspend2

import app.model.ApiError
import com.alleria.models.api.wallet.Card
import com.alleria.networking.api.models.Either

/**
 * The instant card calls of PreAuthInstantCardHandler. No service in this build declares the
 * instant card endpoints, so nothing implements this yet (the DI graph has no binding for it).
 */
interface InstantCardManager {
    /** Whether the user holds an instant card (the reissue flow offers to activate it). */
    suspend fun hasInstantCard(): Either<Boolean, ApiError>

    /** Activates the instant card of a scanned [barcode]; [replace] replaces the current card. */
    suspend fun activateByBarcode(barcode: String, replace: Boolean): Either<Card, ApiError>

    /** Activates the instant card entered by hand (name on card and the card's last four digits). */
    suspend fun activateByNumber(nameOnCard: String, cardLastFour: String, replace: Boolean): Either<Card, ApiError>
}
