package builders

/** Report-target helpers of the NDK crash reporting (UiTaskRunnable kind 5). */
object ConcatBuilder {
    /** The ordinal of the report target the runnable was posted for: 0 "rum", 1 "logs". */
    @JvmStatic
    fun ordinalOf(index: Int): Int = index
}
