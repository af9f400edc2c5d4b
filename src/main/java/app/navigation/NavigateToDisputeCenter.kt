/*
 * Effect that asks for navigation to the dispute center, carrying its dispute input.
 */
package app.navigation


data class NavigateToDisputeCenter(
    val input: DisputeInfo,
) : CoordinatorEffect
