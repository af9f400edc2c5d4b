/*
 * A CoordinatorEvent holding an image resource id, a title and a message for direct deposit.
 */
package app.ewa.main

internal data class NavigateToAddDirectDeposit(
    val imageRes: Int,

    val title: String,

    val message: String
) : CoordinatorEvent
