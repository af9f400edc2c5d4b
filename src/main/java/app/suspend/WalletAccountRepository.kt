package app.suspend

import account.model.LatestDirectDepositForm
import app.contract.WalletAccountRepositoryContract
import app.model.ApiError
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.wallet.account.model.DigitalWalletProvisionResponse
import com.alleria.networking.impl.manager.wallet.account.model.UpdateSignatureRequest

/**
 * The wallet (card) account calls the screens make: the reads of [WalletAccountRepositoryContract]
 * and the card, shipping and transaction calls of the WalletAccountApi behind it
 * (app.pipeline.WalletAccountRepository maps the same endpoints).
 */
interface WalletAccountRepository : WalletAccountRepositoryContract {

    /** The card account, under the name the card screens use. */
    suspend fun getCardAccount(): Either<CardAccount, ApiError> = fetchWalletAccount()

    /** The card account, under the name the profile screen uses. */
    suspend fun getWalletAccount(): Either<CardAccount, ApiError> = fetchWalletAccount()

    /** Shipping times for a newly ordered card. */
    suspend fun getShippingInfo(): Either<ShippingInfo, ApiError>

    /** A page of transactions in [status] (PENDING, COMPLETION), [limit] rows from [offset]. */
    suspend fun getTransactions(limit: Int, offset: Int, status: String): Either<List<Transaction>, ApiError>

    suspend fun getTransferTypes(): Either<TransferTypes, ApiError>

    /** Reissues the card (same number, new plastic). */
    suspend fun reissueCard(cardId: String): Either<Card, ApiError>

    /** Terminates the card and orders a new one with a new number. */
    suspend fun reorderCard(cardId: String): Either<Card, ApiError>

    /** Orders the personalized card of an upgrade (no card id: the account's pending order). */
    suspend fun submitOrder(): Either<Unit, ApiError>

    /** Freezes the card. */
    suspend fun lockCard(cardId: String): Either<Unit, ApiError>

    /** Unfreezes the card. */
    suspend fun unlockCard(cardId: String): Either<Unit, ApiError>

    /**
     * Asks the issuer to provision card [cardId] into the Google Pay wallet [walletId] on device
     * [deviceId]; the response carries the opaque payment card for the push-tokenize request.
     */
    suspend fun issuerTokenize(
        cardId: String,
        deviceId: String,
        appVersion: String,
        walletId: String,
    ): Either<DigitalWalletProvisionResponse, ApiError>

    /** Sends [amountInCents] to the bank connection [connectionId] (ACH transfer). */
    suspend fun disburseAch(amountInCents: Int, currencyCode: String, connectionId: Long): Either<Unit, ApiError>

    /** Sends [amountInCents] to the external debit card [cardId] (instant transfer). */
    suspend fun disburseCard(amountInCents: Int, currencyCode: String, cardId: String?): Either<Unit, ApiError>

    /** The direct deposit form last submitted for [locationId]; 404 when there is none. */
    suspend fun getLatestDirectDepositForm(locationId: String): Either<LatestDirectDepositForm, ApiError>

    /** The same lookup, under the name the employer selection screen uses. */
    suspend fun getLatestDirectDepositAccount(locationId: String): Either<LatestDirectDepositForm, ApiError>

    /**
     * Submits the direct deposit form (a share of each pay: percent or a fixed amount in cents);
     * the answer is the payroll email it went to.
     */
    suspend fun submitDirectDepositForm(
        depositPercent: Int?,
        depositAmount: Int?,
        locationId: String?,
        emailOverride: String?,
    ): Either<String?, ApiError>

    /**
     * The direct deposit (ACH) form as a PDF for a share of each pay ([percent] of it or a fixed
     * [amount] in cents), saved to [file].
     */
    suspend fun downloadAchForm(file: java.io.File, percent: Int?, amount: Int?): Either<java.io.File, ApiError>

    /** Stores the user's signature for the direct deposit form. */
    suspend fun updateSignature(request: UpdateSignatureRequest): Either<Unit, ApiError>

    /** Claims the reserved account of a V2 claim link: its account reference token and the SSN's last four. */
    suspend fun weltaFenV2(accountReferenceToken: String, ssnLastFour: String): Either<Unit, ApiError>

    /** Claims the reserved account of a V3 claim link: its KYC reference id and the SSN's last four. */
    suspend fun weltaFenV3(kycReferenceId: String, ssnLastFour: String): Either<Unit, ApiError>
}
