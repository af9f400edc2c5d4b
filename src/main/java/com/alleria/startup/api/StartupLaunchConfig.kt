/*
 * Base class for androidx.startup initializers. It gets the app's Dependencies from
 * ServiceLocator, casts them to the subclass's type E and passes them to configure.
 */
package com.alleria.startup.api

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import di.ServiceLocator
import injection.Dependencies

/**
 * Config class for a Startup module
 */
abstract class StartupLaunchConfig<E : Dependencies> : Initializer<Unit> {

    abstract fun configure(context: Context, dependencies: E)

    override fun create(context: Context) {
        // Because of erasure the cast to E is unchecked, so a wrong type only fails later, inside
        // configure.
        val dependencies = ServiceLocator.dependencies<Dependencies>(context) as E
        configure(context, dependencies)
        Log.d("LaunchConfigInitializer", "Configured ${this::class.java.simpleName}")
    }

    /**
     * An empty list means this initializer declares no ordering against other initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
