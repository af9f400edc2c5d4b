package app.editprofile

import app.coordinator.ViewEffect

/** Effects of the edit-profile view model. */
interface UpdateEvent : ViewEffect
