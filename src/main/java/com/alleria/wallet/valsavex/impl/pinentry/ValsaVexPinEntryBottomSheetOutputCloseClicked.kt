package com.alleria.wallet.valsavex.impl.pinentry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sent when the sheet closes without success; reason tells the caller which flow ended.
 */
@Parcelize
data class CloseClicked(val reason: ReasonType): ValsaVexPinEntryBottomSheetOutput, Parcelable
