package app.update

/** The in-app update prompt (app.location.resolution.LocationResolver) under the name these files use. */
typealias InAppUpdateHandler = app.location.resolution.LocationResolver
