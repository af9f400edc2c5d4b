/*
 * Effect carrying a sheet output, which the fragment sends before dismissing.
 */
package com.alleria.wallet.valsavex.impl.pinentry

data class SendOutput(val output: ValsaVexPinEntryBottomSheetOutput): PinEntryAction
