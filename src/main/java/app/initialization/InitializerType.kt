package app.initialization

/** The kinds of start-up work: the same enum as app.initializer.InitializerType. */
typealias InitializerType = app.initializer.InitializerType
