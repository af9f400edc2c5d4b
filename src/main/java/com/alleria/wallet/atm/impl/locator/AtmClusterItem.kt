package com.alleria.wallet.atm.impl.locator

import android.os.Parcelable
import com.alleria.models.api.mastercard.Atm
import kotlinx.parcelize.Parcelize

/**
 * An ATM shown on the locator map: the selected one (`AtmClusterItem$SelectedAtm`, which also
 * carries its distance) or any other ([UnselectedAtm]).
 */
sealed class AtmClusterItem : Parcelable {
    abstract val atm: Atm

    /** The marker's text: the ATM's name. */
    val label: MarkerLabel
        get() = MarkerLabel(atm.name)

    /** A map marker's text. */
    data class MarkerLabel(val text: String)

    @Parcelize
    data class UnselectedAtm(override val atm: Atm) : AtmClusterItem()
}
