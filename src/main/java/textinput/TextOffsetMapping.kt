package textinput

/** Compose's offset mapping of a visual transformation. */
typealias TextOffsetMapping = androidx.compose.ui.text.input.OffsetMapping
