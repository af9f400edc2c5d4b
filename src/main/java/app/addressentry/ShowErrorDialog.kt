/*
 * Carries the DialogContent for one dialog as a ResultEvent value.
 */
package app.addressentry

import app.messaging.DialogContent

internal data class ShowErrorDialog(
  val dialogContent: DialogContent
) : ResultEvent
