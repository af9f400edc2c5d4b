package app.security.keystore

/** The keystore encryption manager, under the name these files import. */
typealias EncryptionManager = app.security.EncryptionManager
