package app.ui.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** A row that runs [onClick] when tapped and is read out as [label] (its parts merged into one). */
fun Modifier.clickableWithLabel(label: String, onClick: () -> Unit): Modifier =
    semantics(mergeDescendants = true) { contentDescription = label }.clickable(onClick = onClick)
