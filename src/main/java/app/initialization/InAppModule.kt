package app.initialization

/**
 * One piece of app start-up work (SDK set-up, logging, theme). The Application gets its module
 * from the DI graph and calls [initialize] once, from Application.onCreate, before any activity
 * starts; [type] names the piece of work.
 */
abstract class InAppModule {
    abstract val type: InitializerType

    abstract fun initialize()
}
