/*
 * Pairs a plain day label with a value resolved later through TextSource.
 */
package app.torredor

import app.messaging.TextSource

data class DaySupportInfo(val labelText: String, val labelValue: TextSource)
