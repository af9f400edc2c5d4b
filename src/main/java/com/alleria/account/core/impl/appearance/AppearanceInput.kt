/*
 * Parcelable input that carries the theme setting the appearance screen starts from.
 */
package com.alleria.account.core.impl.appearance

import app.coordinator.ScreenInput
import com.alleria.models.api.profile.ThemeSetting as AppearanceMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppearanceInput(
    val currentThemeSetting: AppearanceMode
) : ScreenInput
