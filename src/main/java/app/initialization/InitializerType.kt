package app.initialization

/** The kinds of start-up work, in the order they are meant to run. */
enum class InitializerType {
    STUB,
    LOGGING,
    CRASHLYTICS,
    NETWORK_SECURITY,
    DARK_MODE,
    BRANCH_IO,
    MIXPANEL,
    BRAZE,
    ZENDESK,
}
