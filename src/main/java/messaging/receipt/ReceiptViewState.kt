package messaging.receipt

/**
 * How a message's receipt is drawn (messaging.list.receiptStateUpdate picks it from the direction and
 * the delivery status; app.runtime.TaskDispatcher kind 8 reads it while fading the receipt in).
 */
enum class ReceiptViewState {
    INBOUND,
    INBOUND_FAILED,
    OUTBOUND_SENDING,
    OUTBOUND_SENT,
    OUTBOUND_FAILED,
}
