package app.initialization

/**
 * One piece of app start-up work (SDK set-up, logging, theme). The Application gets its module
 * from the DI graph and calls initialize() once, from Application.onCreate, before any activity
 * starts. It is the same class as app.initializer.InAppModule (the start-up modules that
 * app.jobs.CompositeJob runs), under the name these callers import.
 */
typealias InAppModule = app.initializer.InAppModule
