package com.alleria.wallet.valsavex.impl.transfer.confirmation;

import app.coordinator.ViewStateParcelable;

/**
 * Marker for confirmation view state. It is parcelable through ViewStateParcelable.
 */
public interface ValsaVexTransferConfirmationUiState extends ViewStateParcelable {
}
