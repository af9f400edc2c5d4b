package agreement

import details.DetailType

/**
 * What ConnectedAccountsLambda kind 8 maps any AgreementCompanion to: a new one holding
 * DetailType(19), whatever the argument held.
 */
data class AgreementCompanion(val type: DetailType)
