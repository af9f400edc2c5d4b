package mfa

/**
 * How a one-time security code is sent to the user: by text message or by e-mail.
 */
enum class MfaNotificationType {
    SMS,
    EMAIL,
}
