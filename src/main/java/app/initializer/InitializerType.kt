package app.initializer

/** Which start-up work an InAppModule does; STUB for one that does nothing of its own. */
enum class InitializerType {
    STUB,
    LOGGING,
    CRASHLYTICS,
    BRANCH_IO,
    MIXPANEL,
    BRAZE,
    ZENDESK,
    NETWORK_SECURITY,
    DARK_MODE,
}
