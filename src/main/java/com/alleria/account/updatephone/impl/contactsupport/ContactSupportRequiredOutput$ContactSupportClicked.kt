package com.alleria.account.updatephone.impl.contactsupport

import kotlinx.parcelize.Parcelize

/**
 * Stateless output. equals checks the type rather than identity, so every instance compares equal.
 */
@Parcelize
internal object `ContactSupportRequiredOutput$ContactSupportClicked` : ContactSupportRequiredState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is `ContactSupportRequiredOutput$ContactSupportClicked`
    }

    override fun hashCode(): Int = 548244400

    override fun toString(): String = "ContactSupportClicked"
}
