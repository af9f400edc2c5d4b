/*
 * Lays out an account card's content as one padded row: a loading-or-icon indicator, an 18dp gap,
 * then a column holding the title, an optional subtitle and the description. The title, subtitle
 * and description are all start-aligned and drawn in textColor. When showHint is set, the title's
 * accessibility description has an extra add-title action phrase that is never drawn on screen.
 */
package app.rewards.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui2.ConversationRowBase
import com.alleria.R

/**
 * The ColumnScope receiver means this must be called from inside a Column's content, and the Row
 * it emits becomes one child of that Column.
 */
@Composable
internal fun ColumnScope.AccountCardContent(
    highlighted: Boolean,
    showHint: Boolean,
    title: String,
    textColor: Color,
    subtitle: String?,
    description: AnnotatedString,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The indicator is tinted with the theme's primary color, so textColor has no effect on
        // it.
        ConversationRowBase.LoadingOrIcon(
            isHighlighted = highlighted,
            textColor = AppTheme.primaryColor,
        )
        Spacer(Modifier.width(18.dp))
        // The hint is only announced to accessibility services, not shown
        val titleDescription = if (showHint) "$title. ${stringResource(R.string.action_add_title)}" else title
        // weight(1f) gives the text column all width left after the indicator and spacer, so long
        // text wraps instead of widening the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // Screen readers get titleDescription here, while the visible text remains just the
            // title.
            TitleText(
                title = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { contentDescription = titleDescription },
                userTextColor = textColor,
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.height(8.dp))
            // With a null subtitle, both it and its trailing 8dp spacer are skipped, so the
            // description sits one 8dp gap below the title.
            subtitle?.let {
                SubtitleText(
                    subtitle = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    userTextColor = textColor,
                    textAlign = TextAlign.Start,
                )
                Spacer(Modifier.height(8.dp))
            }
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                textAlign = TextAlign.Start,
                style = AppTheme.bodyStyle,
            )
        }
    }
}
