/*
 * Outputs the workplaces screen sends up, such as BackClicked on system back.
 */
package com.alleria.account.core.impl.workplaces

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface WorkplacesOutput : app.coordinator.ViewStateParcelable {
    @Parcelize
    data object BackClicked : WorkplacesOutput
}
