package app.tour

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** The scope of a dialog's header card ([TitledContent]'s headerContent). */
interface ComposeElevatedCards : ColumnScope

/**
 * A dialog's texts under its header card: [headerContent], the [title] text, then [subtitle] (when
 * given) and [description], centred.
 */
@Composable
fun TitledContent(
    @StringRes title: Int,
    headerContent: @Composable ComposeElevatedCards.() -> Unit,
    subtitle: (@Composable () -> Unit)? = null,
    description: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val scope = object : ComposeElevatedCards, ColumnScope by this {}
        scope.headerContent()
        TitleLabel(title)
        subtitle?.invoke()
        description()
    }
}

/** A dialog's title: the string [text], as a centred headline. */
@Composable
fun TitleLabel(@StringRes text: Int) {
    Text(stringResource(text), color = AppColors.textPrimary, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
}

/** A dialog's subtitle: the string [text], centred. */
@Composable
fun SubtitleLabel(@StringRes text: Int) {
    Text(stringResource(text), color = AppColors.textPrimary, style = MaterialTheme.typography.titleSmall, textAlign = TextAlign.Center)
}

/** A dialog's body text: the string [text], centred, in the secondary text colour. */
@Composable
fun ParagraphLabel(@StringRes text: Int) {
    Text(stringResource(text), color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
}

/** The header card of a dialog with no art of its own: a rounded block in the card colour. */
@Composable
fun ComposeElevatedCards.PlaceholderContent() {
    Box(
        Modifier
            .align(Alignment.CenterHorizontally)
            .size(width = 120.dp, height = 80.dp)
            .background(AppColors.cardBackground, RoundedCornerShape(16.dp)),
    )
}

/**
 * A raised top bar: [navigationIcon] at the start, [titleContent] in the middle and [actions] at
 * the end.
 */
@Composable
fun ElevatedSurface(
    titleContent: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit,
) {
    Surface(color = AppColors.surface, shadowElevation = 4.dp, modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.statusBarsPadding().height(56.dp).padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            navigationIcon()
            Box(Modifier.weight(1f).padding(horizontal = 8.dp)) { titleContent() }
            actions()
        }
    }
}

/** The bar's close icon button. */
@Composable
fun CloseButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close), tint = AppColors.iconTint)
    }
}

/** The bar's continue text button. */
@Composable
fun ContinueButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.continue_text)) }
}
