package app.modules

/**
 * The application-wide DI module that ClockFormatProvider's module constructor takes; no provider
 * reads a member of it.
 */
class AppModule
