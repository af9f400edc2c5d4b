/*
 * Registers a payment card with TabaPay in up to three remote steps: fetch an RSA public key,
 * encrypt the card details with it and query the card, then create the account. A dry run skips
 * the first two steps and treats the card as checked. The encrypted card string and key id live in
 * instance fields. The query step writes them and the create step reads them, so a dry run sends
 * whatever an earlier call on the same instance stored. Each remote call reports Failure responses
 * and turns thrown exceptions into a Failure with UnknownError code 905.
 */
package app.account

import app.logging.logDefault
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.security.keystore.EncryptionManager
import app.suspend.TabaPayRepository
import app.transactions.TabaPayService
import app.ui3.reportError
import com.alleria.androidextensions.api.util.DialogContent
import app.logging.LoggerTagDelegate
import com.alleria.models.api.ewa.MfaNotificationType
import com.alleria.models.api.ewa.TabaPayRsaKey
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.tabapay.model.TabaPayCreateAccountRequest
import com.alleria.repository.api.TabapayCardQueryException
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class TabaPayCardManager(
    private val tabaPayRepository: TabaPayRepository,
    private val encryptionManager: EncryptionManager
) : TabaPayService {
    /**
     * Written only on the non-dry-run path and read by the final create request; the values
     * persist between calls on this instance.
     */
    private var encryptedCardData = ""
    private var rsaKeyId = ""

    private val logger by LoggerTagDelegate()

    /**
     * Only a six-character string is parsed, as "yyyyMM". A parse error is logged and swallowed,
     * and nothing is returned, so the caller continues with the same string either way.
     */
    fun validateExpiry(expiry: String) {
        if (expiry.length == 6) {
            try {
                YearMonth.from(DateTimeFormatter.ofPattern("yyyyMM").parse(expiry))
            } catch (e: Exception) {
                logger.logDefault(e)
            }
        }
    }

    override suspend fun createAccount(
        firstName: String,
        lastName: String,
        email: String,
        addressLine: String,
        city: String,
        state: String,
        zipcode: String,
        cardNumber: String,
        expYear: String,
        expMonth: String,
        securityCode: String,
        country: String,
        dryRun: Boolean,
        mfaNotificationType: MfaNotificationType,
    ): Either<Unit, ApiError> {
        // substring throws for card numbers shorter than four characters, before any network call
        // is made.
        val lastFourDigits = cardNumber.substring(cardNumber.length - 4)

        val cardCheck: Either<Boolean, ApiError> = if (dryRun) {
            Success(true)
        } else {
            val rsaKeyFetchRes: Either<TabaPayRsaKey?, ApiError> = run {
                val callLogger by LoggerTagDelegate()
                try {
                    val response = tabaPayRepository.service.getTabaPayRsaKey()
                    when (response) {
                        is Either.Success -> Unit
                        is Either.Failure -> callLogger.reportError(response.value)
                    }
                    response
                } catch (e: Exception) {
                    val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
                    callLogger.logDefault(e)
                    Failure(error)
                }
            }

            // A key-fetch failure ends the flow before anything is encrypted.
            if (rsaKeyFetchRes is Either.Failure) {
                return rsaKeyFetchRes
            }

            val rsaKey = (rsaKeyFetchRes as? Success)?.value

            // A Success carrying a null key gives an empty key and id, which are passed on
            // unchanged.
            val key = rsaKey?.key.orEmpty()
            rsaKeyId = rsaKey?.keyID.orEmpty()

            // Expiry is built as "yyyyMM"; years shorter than four digits are taken as 20xx
            var expiry: String

            try {
                // For example, expMonth "3" and expYear "27" give "03" and 2027, so expiry is
                // "202703". A non-numeric short year makes toInt throw, and the catch then joins
                // the raw year and month.
                val month = if (expMonth.length < 2) "0$expMonth" else expMonth
                expiry = (if (expYear.length < 4) (expYear.toInt() + 2000).toString() else expYear) + month
                validateExpiry(expiry)
            } catch (e: Exception) {
                expiry = expYear + expMonth
                validateExpiry(expiry)
            }

            // The plaintext is "card|expiry|code", joined with pipes and encrypted with the
            // fetched public key.
            val encryptedData = encryptionManager.encryptDataWithPublicKey(
                key,
                "$cardNumber|$expiry|$securityCode"
            )

            encryptedCardData = encryptedData

            // The value of this run block becomes cardCheck: the query response, or a 905 Failure.
            run {
                val callLogger by LoggerTagDelegate()
                try {
                    val response = tabaPayRepository.service.queryCard(
                        firstName,
                        lastName,
                        addressLine,
                        city,
                        state,
                        zipcode,
                        encryptedCardData,
                        rsaKeyId,
                        lastFourDigits,
                    )
                    when (response) {
                        is Either.Success -> Unit
                        is Either.Failure -> callLogger.reportError(response.value)
                    }
                    response
                } catch (e: Exception) {
                    val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
                    callLogger.logDefault(e)
                    Failure(error)
                }
            }
        }

        if (cardCheck is Either.Failure) {
            return cardCheck
        }

        val cardChecked = (cardCheck as? Success)?.value
        // A Success of false or null throws TabapayCardQueryException instead of returning a
        // Failure, so callers must catch it separately.
        if (cardChecked == null || !cardChecked) {
            throw TabapayCardQueryException()
        }

        return run {
            val callLogger by LoggerTagDelegate()
            try {
                // The card part of the request comes from the instance fields, not from this
                // call's arguments. The MFA type is sent as its enum name.
                val response = tabaPayRepository.service.createAccount(
                    TabaPayCreateAccountRequest(
                        TabaPayCreateAccountRequest.Card(encryptedCardData, rsaKeyId),
                        TabaPayCreateAccountRequest.Owner(
                            TabaPayCreateAccountRequest.Owner.Name(firstName, lastName),
                            TabaPayCreateAccountRequest.Owner.Address(zipcode, addressLine, city, state),
                        ),
                        email,
                        lastFourDigits,
                        country,
                        mfaNotificationType.name,
                    )
                )
                when (response) {
                    is Either.Success -> Unit
                    is Either.Failure -> callLogger.reportError(response.value)
                }
                response
            } catch (e: Exception) {
                // Only exceptions from the create call are caught here. The query exception above
                // is thrown before this block is entered.
                val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
                callLogger.logDefault(e)
                Failure(error)
            }
        }
    }
}
