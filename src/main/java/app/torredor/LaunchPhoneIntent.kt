package app.torredor

/**
 * Event carrying the number to dial, passed through unchanged.
 */
data class LaunchPhoneIntent(val phoneNumber: String) : TorreDorEvent
