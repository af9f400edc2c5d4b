package managefunds

/**
 * The bank update link ("screens/bank/update", tag ADD_BANK_TAG; deeplink.DeepLinkHandler) was opened while the Plaid
 * flow runs: [token] is the link's verification token. StickyEventCollector (kind 14) hands it to the Plaid coordinator
 * as the connection step's eligibility (MFA) token.
 */
data class BankAuthenticated(val token: String)
