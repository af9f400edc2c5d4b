package app.initializer

/**
 * One piece of start-up work (logging, crash reporting, analytics SDKs, network security, dark
 * mode...), run once by the Application through [initialize]. [type] says which one it is.
 */
abstract class InAppModule {
    abstract val type: InitializerType

    abstract fun initialize()
}
