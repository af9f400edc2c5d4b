package details

/** The value ConnectedAccountsLambda kind 8 builds its AgreementCompanion with (DetailType(19)). */
data class DetailType(val value: Int)
