/*
 * A CoordinatorEvent holding a title, a message and whether the button is enabled.
 */
package app.ewa.main

internal data class NavigateToOrderCard(
    val title: String,
    val message: String,
    val enableButton: Boolean
) : CoordinatorEvent
