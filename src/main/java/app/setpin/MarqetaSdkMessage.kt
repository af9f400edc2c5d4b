package app.setpin

import kotlinx.serialization.Serializable

/**
 * A message the Marqeta set-PIN widget posts through the page's postMessage bridge: its [type]
 * ("success", "failure", "back" or "close") and the widget's own [data], which nothing reads.
 */
@Serializable
data class MarqetaSdkMessage<T>(
    val type: String,
    val data: T? = null,
)
