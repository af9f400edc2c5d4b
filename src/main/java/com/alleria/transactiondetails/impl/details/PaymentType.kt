package com.alleria.transactiondetails.impl.details

/** How a card transaction was paid: through a phone wallet, or any other way. */
enum class PaymentType {
    APPLE_PAY,
    GOOGLE_PAY,
    OTHER,
}
