package app.ui

import androidx.compose.ui.Modifier

/** This modifier followed by [other] when [condition] holds, else followed by [otherwise]. */
fun Modifier.thenIf(condition: Boolean, other: Modifier, otherwise: Modifier = Modifier): Modifier =
    then(if (condition) other else otherwise)
