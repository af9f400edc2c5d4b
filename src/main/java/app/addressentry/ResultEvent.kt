package app.addressentry

import app.coordinator.ViewEffect

/** Effects of the address entry view model. */
interface ResultEvent : ViewEffect
