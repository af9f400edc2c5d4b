/*
 * Singleton output that the already-active screen sends when the user closes it or presses system
 * back; equals accepts any instance of this type, not only the same reference.
 */
package com.alleria.onboarding.weltafen.impl.alreadyactive

import kotlinx.parcelize.Parcelize

@Parcelize
internal object `AccountAlreadyActiveFragment$Companion$AccountAlreadyActiveOutput$CloseClicked` :
    AccountAlreadyActiveComponent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is `AccountAlreadyActiveFragment$Companion$AccountAlreadyActiveOutput$CloseClicked`
    }

    override fun hashCode(): Int = -1530436428

    override fun toString(): String = "CloseClicked"
}
