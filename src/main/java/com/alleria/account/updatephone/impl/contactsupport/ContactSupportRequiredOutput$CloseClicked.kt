package com.alleria.account.updatephone.impl.contactsupport

import kotlinx.parcelize.Parcelize

/**
 * Stateless output. equals checks the type rather than identity, so every instance compares equal.
 */
@Parcelize
internal object `ContactSupportRequiredOutput$CloseClicked` : ContactSupportRequiredState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is `ContactSupportRequiredOutput$CloseClicked`
    }

    override fun hashCode(): Int = 1299490295

    override fun toString(): String = "CloseClicked"
}
