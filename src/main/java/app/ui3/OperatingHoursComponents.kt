/*
 * Renders a week of opening hours as a row holding an untinted icon and a column of day rows
 * spaced 24 dp apart. showOperatingHours visits the days in a fixed order, Sunday through
 * Saturday, and calls showLabeledValue only for days whose hours are non-null. Each row resolves
 * its label from a string resource and shows it beside the value.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alleria.models.api.rewards.RewardsOperatingHours
import app.ui2.getStringRes as getString
import androidx.compose.ui.res.painterResource as painterRes
import androidx.compose.material3.Icon

@Composable
fun showLabeledValue(labelRes: Int, value: String) {
    // The label is resolved once and used for both the visible text and the spoken description, so
    // the two always match.
    val label = getString(labelRes)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clearAndSetSemantics { contentDescription = "$label $value" },
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        TitleText(label)
        // SpaceBetween pushes the value to the right edge, and the 8 dp start padding keeps a gap
        // when the texts are long.
        TitleText(
            text = value,
            modifier = Modifier.padding(start = 8.dp),
            textAlign = TextAlign.End
        )
    }
}

@Composable
fun showOperatingHours(operatingHours: RewardsOperatingHours) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Row {
            Icon(
                painter = painterRes(2131231122),
                contentDescription = null,
                modifier = Modifier.clearAndSetSemantics { },
                tint = Color.Unspecified
            )
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // A null day adds no row and leaves no gap; if every day is null, the icon still
                // shows beside an empty column.
                operatingHours.sunday?.let {
                    showLabeledValue(
                        R.string.sunday,
                        it
                    )
                }
                operatingHours.monday?.let { showLabeledValue(R.string.monday, it) }
                operatingHours.tuesday?.let { showLabeledValue(R.string.tuesday, it) }
                operatingHours.wednesday?.let { showLabeledValue(R.string.wednesday, it) }
                operatingHours.thursday?.let { showLabeledValue(R.string.thursday, it) }
                operatingHours.friday?.let { showLabeledValue(R.string.friday, it) }
                operatingHours.saturday?.let { showLabeledValue(R.string.saturday, it) }
            }
        }
    }
}
