package addcard

/**
 * The debit-card update link ("screens/debit-card/update", tag DEBIT_CARD_TAG; deeplink.DeepLinkHandler) was opened
 * while the add/update card flow runs: [token] is the link's token. StickyEventCollector (kind 9) hands it to the
 * flow's view model as the end of its security check.
 */
data class DebitCardAuthenticated(val token: String)
