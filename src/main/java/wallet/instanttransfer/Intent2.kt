package wallet.instanttransfer

import app.coordinator.ViewEffect

/**
 * A one-off effect InstantTransferUpsellViewModel sends to its screen (open a link, hand on the
 * screen's output).
 */
interface Intent2 : ViewEffect
