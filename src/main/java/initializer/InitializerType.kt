package initializer

/** The start-up module kind, under the name these files import. */
typealias InitializerType = app.initializer.InitializerType
