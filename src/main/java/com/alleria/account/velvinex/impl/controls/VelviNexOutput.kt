/*
 * Results this screen hands back to its caller; closing is the only one.
 */
package com.alleria.account.velvinex.impl.controls

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface VelviNexOutput : app.coordinator.ViewStateParcelable {
    @Parcelize
    data object CloseClicked : VelviNexOutput, Parcelable
}
