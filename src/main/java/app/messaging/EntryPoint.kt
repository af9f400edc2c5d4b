package app.messaging

/**
 * Where the messaging (chat) screen was opened from; app.ui2.typeName names each kind for logging.
 */
sealed interface EntryPoint {
    data object Default : EntryPoint
    data object VelveLor : EntryPoint
    data object Article : EntryPoint
    data object CustomizationAPI : EntryPoint
    data object ShowMessaging : EntryPoint
}
