/*
 * Details state wrapping a screen output that the fragment forwards unchanged through sendOutput.
 */
package com.alleria.transactiondetails.impl.details

data class SendOutput(val output: WalletTransactionDetailsOutput) : DetailsViewState
