package conversation

/** The conversation's composer, whose store keeps the failed sends (measurement.CoroutineTask kind 1). */
interface ComposerScope {
    val store: Any?
}
