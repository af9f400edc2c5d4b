package fingerprint

/** The device fingerprint store, under the name these files import. */
typealias DeviceFingerprintHandler = devicefingerprint.DeviceFingerprintStore
