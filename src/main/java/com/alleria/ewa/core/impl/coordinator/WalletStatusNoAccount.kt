package com.alleria.ewa.core.impl.coordinator

import app.ewa.main.AbstractCoordinatorState
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletStatusNoAccount(
    val title: String,
    val message: String,
    val isMinor: Boolean,
) : AbstractCoordinatorState() {
    /**
     * Same shape as the generated data class string, but with the "NoAccount" prefix. It includes
     * the full title and message text.
     */
    override fun toString(): String = "NoAccount(title=$title, message=$message, isMinor=$isMinor)"
}
