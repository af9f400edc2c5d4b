/*
 * A CoordinatorEvent holding the DialogContent to show for an error.
 */
package app.ewa.main

import app.messaging.DialogContent

internal data class NavigateToError(
    val dialogContent: DialogContent
) : CoordinatorEvent
