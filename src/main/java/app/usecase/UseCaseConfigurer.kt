package app.usecase

/** Takes a use case's config (app.runtime.TaskDispatcher kind 26). */
interface UseCaseConfigurer {
    fun applyConfig(config: UseCaseConfig?)
}

/** CameraX's use case config, under the name the dispatcher uses. */
typealias UseCaseConfig = androidx.camera.core.impl.UseCaseConfig<*>
