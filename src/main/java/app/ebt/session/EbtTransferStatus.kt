package app.ebt.session

/** Where an EBT-to-wallet transfer request stands, derived from the request's state and status. */
enum class EbtTransferStatus {
    INITIATED,
    PENDING,
    FAILED,
    SUCCESS,
}
