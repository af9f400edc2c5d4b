package app.environment

/** The backend environment a build talks to, as named by its environment string (FundsUtils.parseEnvironment). */
enum class AppEnvironment {
    SANDBOX,
    STAGING,
    LOCAL,
    DEV,
    CERT,
    PROD,
}
