package com.alleria.ewa.core.impl.coordinator

import app.ewa.main.AbstractCoordinatorState
import kotlinx.parcelize.Parcelize

@Parcelize
data object WalletStatusHasAccount : AbstractCoordinatorState() {
    /**
     * Short fixed name that matches the "NoAccount(...)" format of the sibling state, rather than
     * the class name.
     */
    override fun toString(): String = "HasAccount"
}
