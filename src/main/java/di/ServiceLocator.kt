package di

import android.content.Context
import dagger.hilt.internal.GeneratedComponentManager
import injection.Dependencies

/**
 * Hands out the singleton component of the application as an entry point.
 */
object ServiceLocator {

    /**
     * The application must be a GeneratedComponentManager (UberProCardApplication is), and its
     * component must implement [T]; otherwise this throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Dependencies> dependencies(context: Context): T =
        (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as T
}
