/*
 * Intent carrying the JSON string that page script posted through postMessage, still unparsed.
 */
package com.alleria.wallet.card.impl.cardcontrols

internal data class HandlePostMessage(val eventJson: String) : CardControlsIntent
