package app.services

import app.config.AppConfiguration

/**
 * Service built by ClockFormatProvider (kind 0) from the current app configuration, which it keeps.
 */
class ConfigurationService(val configuration: AppConfiguration)
