package app.account.main

import disputeevents.DisputeEvent

/** Output of the dispute center screen, handed to the account coordinator view model. */
data class HandleDisputeOutput(val output: DisputeEvent?) : ErrorAction
