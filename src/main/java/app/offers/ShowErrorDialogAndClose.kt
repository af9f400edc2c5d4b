/*
 * Effect holding only a DialogContent; equal content gives equal effects.
 */
package app.offers

import app.messaging.DialogContent

data class ShowErrorDialogAndClose(val dialogContent: DialogContent) : Effect
