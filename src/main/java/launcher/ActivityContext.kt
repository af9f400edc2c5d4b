package launcher

/** The deep-link result launcher, under the name these files use. */
typealias ActivityContext = app.activity.ActivityContext
