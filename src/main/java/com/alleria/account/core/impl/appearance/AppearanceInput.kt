package com.alleria.account.core.impl.appearance

import app.coordinator.ScreenInput
import app.theme.AppearanceMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppearanceInput(
    val currentThemeSetting: AppearanceMode
) : ScreenInput
