package app.raltarel

import app.coordinator.ViewEffect
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelOutput
import com.alleria.androidextensions.api.util.DialogContent

/** Effects of the suggested-address (RaltaRel) screen. */
internal sealed interface RaltaRelEffect : ViewEffect

/** Hands [output] to the caller of the screen. */
internal data class SendOutputEffect(val output: RaltaRelOutput) : RaltaRelEffect

/** Shows an error dialog with [dialogContent]. */
internal data class ShowErrorEffect(val dialogContent: DialogContent) : RaltaRelEffect
