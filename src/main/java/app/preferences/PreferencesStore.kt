package app.preferences

/** The user preferences store (the user's data on the device), under the name the launch activities inject. */
typealias PreferencesStore = UserPreferencesRepository
