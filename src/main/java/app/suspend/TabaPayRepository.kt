package app.suspend

import app.model.ApiError
import app.tabapay.TabaPayApiFacade
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.networking.api.models.Either

/**
 * The user's external debit card held at TabaPay (app.preauth.TabaPayCardRepository is the
 * implementation). [service] is the TabaPay API the card flows call directly.
 */
interface TabaPayRepository {
    val service: TabaPayApiFacade

    /** The stored card; a card that is missing on the server comes back as TabaPayCardInfo.CardMissing. */
    suspend fun getCardInfoOrDefault(): Either<TabaPayCardInfo, ApiError>

    /** The same lookup, under the name the connected-accounts screen uses. */
    suspend fun fetchCardInfo(): Either<TabaPayCardInfo, ApiError> = getCardInfoOrDefault()

    /** Removes the stored debit card. */
    suspend fun disconnectDebitCard(): Either<Unit, ApiError>
}
