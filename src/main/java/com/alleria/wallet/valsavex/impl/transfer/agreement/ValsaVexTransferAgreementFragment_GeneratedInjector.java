package com.alleria.wallet.valsavex.impl.transfer.agreement;

/**
 * Declares no members; Hilt_ValsaVexTransferAgreementFragment.inject() casts the fragment component to this type, so the
 * component (app.di2.ScreenComponent) must implement it.
 */
public interface ValsaVexTransferAgreementFragment_GeneratedInjector {
}
