/*
 * State holder transform carrying seven form values. Invoking it returns a fresh
 * CardEntryStateHolder built only from those values and never reads the holder passed in. Applying
 * it twice therefore gives equal results, and any earlier field values are dropped.
 */
package card.entry

import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryStateHolder

class UpdateStateHolder(
        val cardNumber: String,
        val expirationDate: String,
        val securityCode: String,
        val address: String,
        val city: String,
        val state: String,
        val zipCode: String,
    ) : (CardEntryStateHolder) -> CardEntryStateHolder {
        override fun invoke(holder: CardEntryStateHolder): CardEntryStateHolder =
            CardEntryStateHolder(
                cardNumber     = cardNumber,
                expirationDate = expirationDate,
                securityCode   = securityCode,
                address        = address,
                city           = city,
                state          = state,
                zipCode        = zipCode,
            )
    }
