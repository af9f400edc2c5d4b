/*
 * Marker for the confirmation screen's view effects; it declares no members.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation;

import app.coordinator.ViewEffect;

public interface ValsaVexTransferConfirmationAction extends ViewEffect {
}
