/*
 * Lays out a feature comparison of two options as a column of lines that share one layout.
 * ComparisonTable draws a bold header line from the three column titles, then a divider and one
 * line per feature row, all through ComparisonTableLine. Each line gives its label whatever width
 * is left and two fixed 72dp cells. That keeps the check marks under their option titles from the
 * header down to the last row. CheckMark draws nothing for an unchecked cell, so the cell keeps
 * its width but stays blank.
 */
package app.comparison

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A feature comparison of two options (app.tour.TourScreenContent): a header row with the three
 * column titles, then one row per feature with a check under each option that has it.
 */
@Composable
internal fun ComparisonTable(options: ComparisonTableOptions, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        ComparisonTableLine(
            label = options.labelColumnTitle,
            first = { ColumnTitle(options.option1ColumnTitle) },
            second = { ColumnTitle(options.option2ColumnTitle) },
            bold = true,
        )
        // A divider goes before each feature row, so one sits under the header and none after the
        // last row; with an empty rows list only the header line shows.
        options.rows.forEach { row ->
            HorizontalDivider()
            ComparisonTableLine(
                label = row.label,
                first = { CheckMark(row.option1Checked) },
                second = { CheckMark(row.option2Checked) },
                bold = false,
            )
        }
    }
}

/**
 * Used by both the header and the feature rows so they get the same label weight and cell widths;
 * bold changes only the label text, never the cells' content.
 */
@Composable
private fun ComparisonTableLine(
    label: String,
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
    bold: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = if (bold) FontWeight.Bold else null,
        )
        // Both cells have the same fixed width, so a long option title wraps within 72dp instead
        // of pushing its column out of line with the rows below.
        Column(modifier = Modifier.width(72.dp), horizontalAlignment = Alignment.CenterHorizontally) { first() }
        Column(modifier = Modifier.width(72.dp), horizontalAlignment = Alignment.CenterHorizontally) { second() }
    }
}

@Composable
private fun ColumnTitle(text: String) {
    Text(text = text, style = MaterialTheme.typography.labelLarge, textAlign = TextAlign.Center)
}

@Composable
private fun CheckMark(checked: Boolean) {
    // An unchecked option emits nothing, and the enclosing 72dp column still holds its place in
    // the row.
    if (checked) {
        Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
}
