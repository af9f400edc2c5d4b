package app.preauth

import terms.UnauthenticatedTermsManager

/**
 * Only holds its terms manager; it declares no members of its own.
 */
class PreAuthTermsHandler(private val unauthenticatedTermsManager: UnauthenticatedTermsManager)
