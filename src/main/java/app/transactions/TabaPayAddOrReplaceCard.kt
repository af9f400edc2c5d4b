package app.transactions

import app.model.ApiError
import com.alleria.models.api.ewa.MfaNotificationType
import com.alleria.networking.api.models.Either

/**
 * The add/update card flow's call: saves the card as the user's TabaPay account through
 * [TabaPayService.createAccount] (not a dry run; a new account takes the place of the one the user
 * had, so [replacedCardId], [isOnboarding] and [source] only tell which flow submitted it).
 * The card is a US debit card, confirmed by email.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun TabaPayService.addOrReplaceCard(
    firstName: String,
    lastName: String,
    email: String,
    addressLine: String,
    city: String,
    state: String,
    cardNumber: String,
    securityCode: String,
    expMonth: String,
    expYear: String,
    zipCode: String,
    replacedCardId: String?,
    isOnboarding: Boolean,
    source: String?,
): Either<Unit, ApiError> = createAccount(
    firstName,
    lastName,
    email,
    addressLine,
    city,
    state,
    zipCode,
    cardNumber,
    expYear,
    expMonth,
    securityCode,
    "US",
    false,
    MfaNotificationType.EMAIL,
)
