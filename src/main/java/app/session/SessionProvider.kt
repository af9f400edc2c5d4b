package app.session

/**
 * The push-notification set-up the home coordinator runs once the user is signed in, under the name
 * the view-model wiring (SwitchingProvider id 59) gives it.
 */
typealias SessionProvider = notifications.InitializeNotifications
