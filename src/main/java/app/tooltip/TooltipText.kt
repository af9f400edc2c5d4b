package app.tooltip

import app.messaging.TextSource

/** The texts of a tooltip: its [title] and the [body] under it. */
data class TooltipText(
    val title: TextSource,
    val body: TextSource,
)
