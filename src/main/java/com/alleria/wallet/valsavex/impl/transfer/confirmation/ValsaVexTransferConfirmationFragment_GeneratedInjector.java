/*
 * Member-less type; inject casts the generated component to it first.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation;

public interface ValsaVexTransferConfirmationFragment_GeneratedInjector {
}
