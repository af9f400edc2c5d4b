package app.deeplink.api

/**
 * Deep-link paths (scheme removed) that DeepLinkHandlerContract treats specially before handing a
 * link to its handler.
 */
object DeepLinkPaths {

    /** Paths of the sign-in and security-check flows, whose handlers run without a signed-in user. */
    val authNotRequiredPaths: Lazy<Set<String>> = lazy {
        setOf(
            "onboarding/account/login",
            "screens/org-search",
            "instant-card/activate",
            "onboarding/wallet/account/claim-v2",
            "onboarding/wallet/account/claim-v3",
            "screens/write-review",
            "screens/bank/update",
            "screens/passcode/update",
            "screens/phone-number/update",
            "screens/debit-card/update",
            "screens/email/update/verify-email",
            "screens/email/update/verify-phone",
            "install",
            "/authentication",
            "uber/authentication",
        )
    }

    /** Onboarding entry paths: a signed-in user who opens one lands on the home screen instead. */
    val loggedInHomePaths: Lazy<Set<String>> = lazy {
        setOf(
            "onboarding/account/login",
            "screens/org-search",
            "instant-card/activate",
        )
    }

    /**
     * Paths that, for the consumer brand, open the home screen (or the error screen when signed
     * out) without going to a handler. None: every path of this build has its handler.
     */
    val consumerPathsAllowedForNonLoggedInUsers: Lazy<Set<String>> = lazy { emptySet() }

    /** The same for the driver brands. None: every path of this build has its handler. */
    val driverPathsAllowedForNonLoggedInUsers: Lazy<Set<String>> = lazy { emptySet() }
}
