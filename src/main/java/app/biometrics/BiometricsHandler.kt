package app.biometrics

/**
 * Whether the device can unlock the app with biometrics: strong biometrics must be enrolled and
 * usable (BiometricChecker).
 */
interface BiometricsHandler {
    fun isBiometricAvailable(): Boolean
}
