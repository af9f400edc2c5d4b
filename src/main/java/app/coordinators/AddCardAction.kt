package app.coordinators

import statement.StatementViewOutput

/** What the statement web view reported, handed to the statements coordinator's view model. */
data class AddCardAction(val output: StatementViewOutput) : StatementsOutput
