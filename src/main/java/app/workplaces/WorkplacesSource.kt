package app.workplaces

/**
 * The app-wide sticky event emitter under the name the view-model wiring (SwitchingProvider id 118)
 * gives it: WorkplacesViewModel takes it as its event handler.
 */
typealias WorkplacesSource = app.events.EventEmitter
