package com.alleria.wallet.valsavex.impl.cardentry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.coordinator.ScreenInput

/**
 * Input for EBT Cash Card Entry Screen Fragment
 * 
 * @property showBack Whether to show the back button
 */
@Parcelize
data class ValsaVexCardEntryInput(
    val showBack: Boolean
) : ScreenInput, Parcelable
