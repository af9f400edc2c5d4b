package com.alleria.wallet.valsavex.impl.pinentry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Success output for a transfer; it has no data, so one object is enough.
 */
@Parcelize
data object ContinueWithTransfer: ValsaVexPinEntryBottomSheetOutput, Parcelable
