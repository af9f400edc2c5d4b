/*
 * Singleton output that the already-active screen sends from its continue message; equals accepts
 * any instance of this type, not only the same reference, and toString gives the short name.
 */
package com.alleria.onboarding.weltafen.impl.alreadyactive

import kotlinx.parcelize.Parcelize

@Parcelize
internal object `AccountAlreadyActiveFragment$Companion$AccountAlreadyActiveOutput$ContinueClicked` :
    AccountAlreadyActiveComponent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is `AccountAlreadyActiveFragment$Companion$AccountAlreadyActiveOutput$ContinueClicked`
    }

    override fun hashCode(): Int = -1772428869

    override fun toString(): String = "ContinueClicked"
}
