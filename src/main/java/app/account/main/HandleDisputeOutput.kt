package app.account.main

import app.navigation.DisputeOutput

/** Output of the dispute center screen, handed to the account coordinator view model. */
data class HandleDisputeOutput(val output: DisputeOutput?) : ErrorAction
