package biometrics

/** The biometrics check, under the name these files use. */
typealias BiometricsHandler = app.biometrics.BiometricsHandler
