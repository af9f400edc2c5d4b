package app.account.main

import com.alleria.account.core.impl.workplaces.WorkplacesOutput

/** Output of the workplaces screen, handed to the account coordinator view model. */
data class HandleWorkplacesOutput(val output: WorkplacesOutput?) : ErrorAction
