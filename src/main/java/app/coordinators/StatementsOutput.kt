package app.coordinators

import app.coordinator.ViewEffect

/**
 * What the statements coordinator's view model is handed through StatementsViewModel.sendEffect: the
 * outputs of its screens (HandleStatementsListOutput, HandleCreateStatementOutput) and its own steps.
 */
interface StatementsOutput : ViewEffect {
    /** The coordinator starts (first load): it opens the screen its input asks for. */
    object OutputEffect : StatementsOutput

    /** A screen sent an output the coordinator does not expect. */
    object CardActionState : StatementsOutput
}
