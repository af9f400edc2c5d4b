package app.config.impl

/**
 * The app configuration under the name the theme code casts to; every configuration (the brand
 * themes) is an AppConfiguration, so the cast always holds.
 */
typealias AppConfigurationImpl = app.config.AppConfiguration
