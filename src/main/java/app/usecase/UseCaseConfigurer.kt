package app.usecase
import androidx.camera.core.impl.UseCaseConfig

/** Takes a use case's config (app.runtime.TaskDispatcher kind 26). */
interface UseCaseConfigurer {
    fun applyConfig(config: UseCaseConfig<*>?)
}

