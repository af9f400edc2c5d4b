/*
 * Home-coordinator effect wrapping one HomeCoordinatorOutput, and equality compares that output.
 */
package app.home.coordinator

internal data class SendOutput(
    val output: HomeCoordinatorOutput
) : HomeCoordinatorEffect
