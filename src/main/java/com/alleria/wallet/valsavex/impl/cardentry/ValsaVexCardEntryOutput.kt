package com.alleria.wallet.valsavex.impl.cardentry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Output events from EBT Cash Card Entry Screen Fragment
 * 
 * These events are sent through sendOutput when users interact
 * with the card entry screen.
 */
sealed interface ValsaVexCardEntryOutput : app.coordinator.ViewStateParcelable {
    
    /**
     * User clicked back button
     */
    @Parcelize
    data object BackClicked : ValsaVexCardEntryOutput, Parcelable
    
    /**
     * User clicked close button
     */
    @Parcelize
    data object CloseClicked : ValsaVexCardEntryOutput, Parcelable
    
    /**
     * User clicked continue with the entered card number
     * 
     * @property cardNumber The EBT card number entered
     */
    @Parcelize
    data class ContinueClicked(val cardNumber: String) : ValsaVexCardEntryOutput, Parcelable
}
