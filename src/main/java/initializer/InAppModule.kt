package initializer

/** The start-up module base, under the name these files import. */
typealias InAppModule = app.initializer.InAppModule
