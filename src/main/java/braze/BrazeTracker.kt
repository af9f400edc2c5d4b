package braze

/** The Braze event tracker, under the name these files use. */
typealias BrazeTracker = app.braze.BrazeTracker
