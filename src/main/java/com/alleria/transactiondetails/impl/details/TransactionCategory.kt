package com.alleria.transactiondetails.impl.details

/** The tag shown on a transaction's details for the kinds of transaction that have one. */
enum class TransactionCategory {
    REWARD,
    BANK_DISBURSEMENT,
    CARD_DISBURSEMENT,
    ADVANCE,
    BACKUP_BALANCE,
}
