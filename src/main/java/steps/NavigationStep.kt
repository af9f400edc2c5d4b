package steps

/**
 * Where a coordinator activity stands in its navigation (BaseNavigationActivity.step);
 * measurement.CoroutineTask kind 12 runs its callback once the step has reached [Finish].
 */
enum class NavigationStep {
    /** The activity has finished. */
    Finish,
}
