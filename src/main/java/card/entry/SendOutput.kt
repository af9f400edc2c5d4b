/*
 * Event wrapping a screen output for the view model to emit.
 */
package card.entry

import app.coordinator.ViewStateParcelable as ScreenOutput

data class SendOutput(
    val output: ScreenOutput,
) : CardEntryEvent
