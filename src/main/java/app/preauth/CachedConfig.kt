package app.preauth

/** The server's app config as cached on the device: the names of the features switched on for this user. */
data class CachedConfig(val enabledFeatures: List<String>?)
