package app.navigation

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.component.ComponentManager
import app.ui3.ViewModelFactories
import com.alleria.navigation.api.base.BaseNavigationActivity
import dagger.hilt.internal.GeneratedComponentManager

/**
 * What Hilt's Gradle plugin gives an @AndroidEntryPoint coordinator (the plugin is not part of this build), as
 * ZalroTecCoordinatorActivity writes it out: the activity's own component, Hilt's view-model factory, and field
 * injection by [ActivityContextListener] with the activity's [kind].
 */
abstract class EntryPointNavigationActivity(kind: Int) : BaseNavigationActivity(), GeneratedComponentManager<Any> {

    private val activityComponentManager by lazy { ComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityContextListener(this, kind))
    }

    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = activityComponentManager.savedStateHandleHolder
            if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // As Hilt's activities do: the holder lets go of the creation extras.
        if (application is GeneratedComponentManager<*>) activityComponentManager.savedStateHandleHolder.clear()
    }
}
