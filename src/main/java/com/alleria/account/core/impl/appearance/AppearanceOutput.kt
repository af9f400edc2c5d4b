/*
 * Results the appearance screen sends out; BackClicked is its only declared case.
 */
package com.alleria.account.core.impl.appearance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface AppearanceOutput : app.coordinator.ViewStateParcelable {

    @Parcelize
    data object BackClicked: AppearanceOutput
}
