/*
 * Injector type that inject casts the generated component to; it declares no methods.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

public interface ValsaVexPinEntryBottomSheetFragment_GeneratedInjector {
}
