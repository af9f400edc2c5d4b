package com.alleria.wallet.directdeposit.impl.takeover

import app.coordinator.ViewEffect
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput

/** What the direct deposit takeover screen asks its view model to do. */
internal sealed interface DirectDepositTakeOverAction

/** The direct deposit form (coordinator) finished with [output]. */
internal data class DirectDepositFormResult(val output: DirectDepositCoordinatorOutput) : DirectDepositTakeOverAction

/** The main button: set up direct deposit now, which opens the form. */
internal data object AgreementCompanion : DirectDepositTakeOverAction

/** The secondary button: leave the takeover without setting up direct deposit. */
internal data object BackPress : DirectDepositTakeOverAction

/** The takeover is done; the screen sends its Finish output. */
internal data object OutputEffect : ViewEffect
