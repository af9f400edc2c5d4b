package app.theme2

import com.alleria.models.api.profile.ThemeSetting

/** What the appearance screen reports to its view model. */
sealed interface AppearanceAction {
    /** The user picked [themeSetting] in the list. */
    data class ThemeSelected(val themeSetting: ThemeSetting) : AppearanceAction

    /** The back button of the top bar. */
    data object BackClicked : AppearanceAction
}
