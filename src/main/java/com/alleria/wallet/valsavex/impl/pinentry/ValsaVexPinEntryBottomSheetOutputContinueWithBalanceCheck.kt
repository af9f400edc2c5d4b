package com.alleria.wallet.valsavex.impl.pinentry

import android.os.Parcelable
import com.alleria.models.api.valsavex.BalanceCheckData
import kotlinx.parcelize.Parcelize

/**
 * Success output for a balance check, carrying its result back to the caller.
 */
@Parcelize
data class ContinueWithBalanceCheck(val balanceCheckData: BalanceCheckData): ValsaVexPinEntryBottomSheetOutput, Parcelable
