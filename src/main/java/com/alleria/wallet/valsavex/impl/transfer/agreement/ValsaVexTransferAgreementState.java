package com.alleria.wallet.valsavex.impl.transfer.agreement;

import app.coordinator.ViewStateParcelable;

/**
 * Marker for agreement screen view state. It declares no members.
 */
public interface ValsaVexTransferAgreementState extends ViewStateParcelable {
}
