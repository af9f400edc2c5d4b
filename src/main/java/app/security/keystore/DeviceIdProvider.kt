package app.security.keystore

/** The device id provider, under the name these files import. */
typealias DeviceIdProvider = app.security.device.DeviceIdProvider
