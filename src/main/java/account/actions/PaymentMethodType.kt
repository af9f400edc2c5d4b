package account.actions

/** The two ways the bill pay guide shows to pay a bill: the debit card (web widget) or the bank account (ACH numbers). */
enum class PaymentMethodType {
    DEBIT_CARD,
    BANK_ACCOUNT,
}
