package app.component

import dagger.hilt.android.internal.managers.ApplicationComponentManager

/**
 * The Application's component manager: Hilt's ApplicationComponentManager, which asks its
 * ComponentSupplier (app.startup.RetryPolicy) for the singleton component once and keeps it.
 */
typealias SingletonComponentManager = ApplicationComponentManager
