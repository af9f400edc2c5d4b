package app.theme2

import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.models.api.profile.ThemeSetting
import kotlinx.parcelize.Parcelize

/** The appearance screen's state: the theme setting the user has picked (and which is saved). */
@Parcelize
data class AppearanceState(val currentThemeSetting: ThemeSetting) : ViewState, StateHolder
