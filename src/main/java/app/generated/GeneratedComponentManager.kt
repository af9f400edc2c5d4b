package app.generated

/**
 * Hilt's GeneratedComponentManager, under the name the Application and launch activity use.
 */
typealias GeneratedComponentManager<T> = dagger.hilt.internal.GeneratedComponentManager<T>
