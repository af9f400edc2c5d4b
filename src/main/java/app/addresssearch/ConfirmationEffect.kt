package app.addresssearch

import app.coordinator.ViewEffect

/** Effects of the address search view model. */
interface ConfirmationEffect : ViewEffect
