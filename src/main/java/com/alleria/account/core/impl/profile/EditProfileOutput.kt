/*
 * The single output of the edit-profile screen, a parcelable back tap.
 */
package com.alleria.account.core.impl.profile

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface EditProfileOutput : ViewStateParcelable {
    @Parcelize
    data object BackClicked : EditProfileOutput
}
