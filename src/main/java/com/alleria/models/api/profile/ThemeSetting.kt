package com.alleria.models.api.profile

/**
 * The appearance the user picked: follow the system, or always light or dark. Stored by name in
 * CommonPreferences and parcelled by name.
 */
enum class ThemeSetting {
    SYSTEM,
    LIGHT,
    DARK,
}
