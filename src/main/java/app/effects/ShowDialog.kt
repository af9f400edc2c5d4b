/*
 * Route event that asks the screen to show the given dialog content.
 */
package app.effects

import app.messaging.DialogContent

data class ShowDialog(
    val dialogContent: DialogContent
) : RouteEvent
