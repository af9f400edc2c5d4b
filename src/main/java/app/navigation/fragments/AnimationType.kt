package app.navigation.fragments

/**
 * The animation types live in com.alleria.navigation.api.configuration; this name is kept for the
 * callers that import it from here.
 */
typealias AnimationType = com.alleria.navigation.api.configuration.AnimationType
