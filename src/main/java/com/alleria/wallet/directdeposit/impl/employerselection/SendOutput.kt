package com.alleria.wallet.directdeposit.impl.employerselection

/**
 * Output wrapping a lazily resolved string value.
 */
data class SendOutput(
    val output: LazyStringValue,
) : DisconnectAccountOutput
