package app.preferences

/**
 * The Braze tracker under the name the view-model wiring (SwitchingProvider) gives it: the screens
 * that take it (wallet main, wallet onboarding, rewards map) log their Braze custom events with it.
 */
typealias PreferencesManager = app.braze.BrazeTracker
