/*
 * Provides the building blocks of a tappable transaction row. IconLabel stacks an optional title
 * over an optional subtitle, taken from a ConfirmedTotal and resolved to strings through the
 * current context. ClickableRow places a start block and an optional end block in a wrapping
 * FlowRow and puts a chevron beside them. The whole row passes taps to onClick through
 * safeClickable.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.icons.ChevronIcon
import model.ConfirmedTotal
import app.ui.interaction.throttledClick as safeClickable
import model.asString

object TransactionDetailsRows {
    /**
     * If a ConfirmedTotal has neither a title nor a subtitle, this draws an empty column that
     * still takes 4dp of vertical padding above and below.
     */
    @Composable
    fun IconLabel(
        data: ConfirmedTotal,
        modifier: Modifier = Modifier,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start
    ) {
        val context = LocalContext.current
        // Text follows the column alignment: end-aligned blocks use End, all others Start.
        val textAlign = remember {
            if (horizontalAlignment == Alignment.End) TextAlign.End else TextAlign.Start
        }
        Column(
            modifier = modifier.padding(vertical = 4.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = horizontalAlignment
        ) {
            // Each text is limited to one line, so long titles are cut off rather than making the
            // row taller.
            data.title?.let { title ->
                LabelText(
                    text = title.asString(context),
                    textAlign = textAlign,
                    maxLines = 1
                )
            }
            data.subtitle?.let { subtitle ->
                if (data.title != null) {
                    // The 5dp gap appears only when a title sits above the subtitle. A subtitle on
                    // its own starts directly at the top padding.
                    Spacer(modifier = Modifier.height(5.dp))
                }
                CaptionText(
                    text = subtitle.asString(context),
                    textAlign = textAlign,
                    maxLines = 1
                )
            }
        }
    }

    /**
     * The row is at least 60dp tall and grows if its wrapped content needs more height. The height
     * parameter adds extra vertical space between the blocks.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ClickableRow(
        height: Int,
        startBlock: ConfirmedTotal,
        endBlock: ConfirmedTotal?,
        modifier: Modifier,
        onClick: () -> Unit
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp)
                .safeClickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f) the FlowRow takes all the width the chevron box leaves free. If the
            // end block does not fit beside the start block it wraps onto a new line, and anything
            // beyond the available space is clipped.
            FlowRow(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                overflow = FlowRowOverflow.Clip
            ) {
                IconLabel(data = startBlock)
                // This spacer has no width, only height. For example, height = 24 makes its line
                // in the FlowRow at least 24dp tall.
                Spacer(modifier = Modifier.height(height.dp))
                if (endBlock != null) {
                    // End alignment right-aligns the end block's texts within their own column.
                    IconLabel(data = endBlock, horizontalAlignment = Alignment.End)
                }
            }
            // The chevron slot is at least 32dp wide plus 16dp of end padding, so the labels never
            // run under the icon.
            Box(
                modifier = Modifier
                    .widthIn(min = 32.dp)
                    .padding(end = 16.dp)
            ) {
                ChevronIcon()
            }
        }
    }
}
