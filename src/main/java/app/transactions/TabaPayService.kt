package app.transactions

import app.model.ApiError
import com.alleria.models.api.ewa.MfaNotificationType
import com.alleria.networking.api.models.Either

/**
 * Adds a debit card through TabaPay: the card data is encrypted with TabaPay's key and an account is
 * created for it. With [dryRun] the card is only checked.
 */
interface TabaPayService {
    suspend fun createAccount(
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
    ): Either<Unit, ApiError>
}
