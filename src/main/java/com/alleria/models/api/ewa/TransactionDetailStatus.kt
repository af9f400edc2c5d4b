package com.alleria.models.api.ewa

/** The state of one step in the timeline of an EWA transaction. */
enum class TransactionDetailStatus {
    PENDING,
    NOT_STARTED,
    SUCCESS,
    WARNING,
    ERROR,
    PAID,
}
