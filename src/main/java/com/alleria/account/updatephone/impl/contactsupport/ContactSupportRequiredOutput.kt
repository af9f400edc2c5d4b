/*
 * Three parcelable singleton outputs, which are also ContactSupportRequiredState values: back,
 * close and contact support. Each object writes its own equality, hash and text instead of relying
 * on the defaults.
 */
package com.alleria.account.updatephone.impl.contactsupport

import kotlinx.parcelize.Parcelize

internal sealed interface ContactSupportRequiredOutput : ContactSupportRequiredState {
    @Parcelize
    object BackClicked : ContactSupportRequiredOutput {
        /**
         * Identity first, then a type check, so any instance of the type counts as equal, not only
         * this reference. The constant hashCode keeps equal values hashing alike. The two objects
         * below follow the same pattern.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is BackClicked
        }

        override fun hashCode(): Int = -1739480744

        override fun toString(): String = "BackClicked"
    }

    @Parcelize
    object CloseClicked : ContactSupportRequiredOutput {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CloseClicked
        }

        override fun hashCode(): Int = 1299490295

        override fun toString(): String = "CloseClicked"
    }

    @Parcelize
    object ContactSupportClicked : ContactSupportRequiredOutput {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ContactSupportClicked
        }

        override fun hashCode(): Int = 548244400

        override fun toString(): String = "ContactSupportClicked"
    }
}
