package app.preauth

/**
 * The passcode/auth repository under the name the DI graph (SwitchingProvider) imports.
 */
typealias AuthRepository = auth2.AuthRepository
