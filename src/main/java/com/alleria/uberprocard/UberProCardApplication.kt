/*
 * Application entry point that takes its start-up objects from a singleton component manager and
 * then runs the shared start-up sequence. onCreate fetches the lifecycle tracker and initializer
 * once, guarded by a flag, and then calls initialize. initialize runs the platform onCreate and
 * the initializer, wraps any existing default uncaught-exception handler in a crash reporter, and
 * registers the tracker for activity callbacks.
 */
package com.alleria.uberprocard

import android.app.Application
import app.component.SingletonComponentManager
import app.crash.CrashReportingHandler
import app.di2.ComponentMarker
import app.di2.WalletComponent
import app.generated.GeneratedComponentManager
import app.home.support.AppLifecycleTracker
import app.initialization.InAppModule
import app.startup.RetryPolicy

open class UberProCardApplication : Application(), GeneratedComponentManager<Any> {

    private val componentManager = SingletonComponentManager(RetryPolicy(this, 15))

    lateinit var initializer: InAppModule

    lateinit var appLifecycleTracker: AppLifecycleTracker

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    private var initialized = false

    override fun onCreate() {
        if (!initialized) {
            // Set before the lookups, so a second onCreate skips them but still calls initialize.
            initialized = true
            val entryPoint = (generatedComponent() as ComponentMarker) as WalletComponent
            appLifecycleTracker = entryPoint.appLifecycleTrackerProvider.get() as AppLifecycleTracker
            val integrityCheck = entryPoint.initializerProvider.get() as InAppModule
            initializer = integrityCheck
            val appConfiguration = entryPoint.appConfigurationProvider.get()
        }

        initialize()
    }

    fun initialize() {
        super.onCreate()
        initializer.initialize()
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // When no default handler is set, no crash reporter is installed.
        if (defaultUncaughtExceptionHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(
                CrashReportingHandler(
                    defaultUncaughtExceptionHandler
                )
            )
        }

        registerActivityLifecycleCallbacks(appLifecycleTracker)
    }

}
