/*
 * Navigation event that asks for an error dialog with the given content.
 */
package app.coordinators

import app.messaging.DialogContent

data class ShowErrorDialog(val dialogContent : DialogContent) : StatementsNavigationEvent
