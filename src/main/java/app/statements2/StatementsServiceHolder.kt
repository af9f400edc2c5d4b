package app.statements2

import javax.inject.Inject

/** Exposes the statement-file API as a public property, as app.statements.StatementsHolder does for the statement list. */
class StatementsServiceHolder @Inject constructor(val statementsService: P2StatementsApi)
