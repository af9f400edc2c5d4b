package app.ui.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** Measures every child with the same [constraints], in order (FlowLayoutPolicy's cells). */
internal fun measureAll(measurables: List<Measurable>, constraints: Constraints): List<Placeable> =
    measurables.map { it.measure(constraints) }
