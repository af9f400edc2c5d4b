package terms

import app.transactions.UnacceptedTermsHandler

/**
 * The deep-link dispatch activity's name for the unaccepted-terms handler: it reads hasShownTerms
 * to learn whether the terms screen is up.
 */
typealias TermsAcceptance = UnacceptedTermsHandler
