package app.tabapay

import app.model.ApiError
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.ewa.TabaPayRsaKey
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.tabapay.model.TabaPayCreateAccountRequest

/**
 * The TabaPay calls that the card flows make (app.account.TabaPayCardManager through
 * TabaPayRepository.service, app.preauth.TabaPayCardRepository): the stored card, TabaPay's RSA key,
 * the card query with the encrypted card data, and the account creation. Only the calls and the
 * types their callers use stand here; no file in the tree gives the endpoints behind them.
 */
interface TabaPayApiFacade {
    /** The user's stored external debit card. */
    suspend fun getCardInfo(): Either<TabaPayCardInfo, ApiError>

    /** TabaPay's public key (and its id) that the card data is encrypted with. */
    suspend fun getTabaPayRsaKey(): Either<TabaPayRsaKey?, ApiError>

    /** Checks the encrypted card; true when the card can be used. */
    suspend fun queryCard(
        firstName: String,
        lastName: String,
        addressLine: String,
        city: String,
        state: String,
        zipcode: String,
        encryptedCardData: String,
        rsaKeyId: String,
        lastFourDigits: String,
    ): Either<Boolean, ApiError>

    /** Creates the TabaPay account for the checked card. */
    suspend fun createAccount(request: TabaPayCreateAccountRequest): Either<Unit, ApiError>

    /** Removes the stored debit card (TabaPayRepository.disconnectDebitCard). */
    suspend fun disconnectDebitCard(): Either<Unit, ApiError>
}
