package sdk

/** A feature of the event SDK (e.g. "rum", "logs") that takes events to report. */
interface Feature {
    fun sendEvent(event: Any)
}

/** Gives the registered SDK features by name; null when the feature is not registered. */
interface FeatureHost {
    fun getFeature(name: String): Feature?
}
