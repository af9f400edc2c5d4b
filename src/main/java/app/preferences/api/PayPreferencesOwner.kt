package app.preferences.api

import data.session.SessionStorage

/** The store of the pay tab's preferences. */
interface PayPreferencesOwner : SessionStorage
