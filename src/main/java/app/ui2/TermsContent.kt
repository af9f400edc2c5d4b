/*
 * Compose UI for a card terms primer dialog. TermsDialog places ViewContent in the body of an
 * ElevatedSurface that also has header and footer slots. ViewContent shows the title from the view
 * state, a fixed string and ItemList, which renders each feature through InfoRow. Link items
 * replace their body text with EmailTextWithLink, and a click on that link passes its tag string
 * up through onItemClicked and onTermsClicked to the caller.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.terms.items.TermsItem
import app.terms.items.TermsLinkItem
import app.terms.items.body
import app.terms.items.icon
import app.terms.items.title
import app.terms.primer.CardTermsPrimerViewState
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.layout.ElevatedSurface
import app.ui3.BodyText
import app.ui3.LinkText
import app.ui3.SecondaryText
import app.ui3.TitleText
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ViewContent(
    viewState: CardTermsPrimerViewState,
    onTermsClicked: (String) -> Unit
) {
    // The 16dp horizontal padding insets every child, and the fixed spacers give 24dp above the
    // title and 16dp between the following blocks.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        SecondaryText(stringResource(viewState.titleResId))
        Spacer(modifier = Modifier.height(16.dp))
        // Comes from a fixed string resource and does not depend on the view state.
        LinkText(stringResource(2131886442))
        Spacer(modifier = Modifier.height(16.dp))
        ItemList(items = viewState.features, onItemClicked = onTermsClicked)
    }
}

@Composable
fun TermsDialog(
    viewState: CardTermsPrimerViewState,
    onCloseClicked: () -> Unit,
    onTermsClicked: (String) -> Unit,
    onContinueClicked: () -> Unit
) {
    // Only the onTermsClicked callback reaches the body; the close and continue callbacks go to
    // the header and footer slots.
    ElevatedSurface(
        content = { ViewContent(viewState, onTermsClicked) },
        header = { TermsTopBar(viewState, onCloseClicked) },
        footer = { ContinueButton(onContinueClicked) },
    )
}

@Composable
fun ItemList(
    items: ImmutableList<TermsItem>,
    onItemClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Rows are drawn in list order, and Arrangement.spacedBy puts 16dp between rows but none
        // before the first or after the last.
        for (item in items) {
            if (item is TermsLinkItem) {
                // For link items the title resource is formatted with a second string resource as
                // its argument. The body is still resolved but never shown, because InfoRow skips
                // the body when content is given.
                InfoRow(
                    icon = item.icon,
                    title = stringResource(item.title, stringResource(2131886255)),
                    body = stringResource(item.body),
                    content = { EmailTextWithLink(onClick = onItemClicked) },
                )
            } else {
                InfoRow(
                    icon = item.icon,
                    title = stringResource(item.title),
                    body = stringResource(item.body),
                )
            }
        }
    }
}

/** [InfoRow] under a name Java can call (its restart lambda app.rewards4.DeferredScreenInvoker kind 1). */
@Composable fun termsInfoRow(icon: Int, title: String, body: String, content: (@Composable () -> Unit)? = null) = InfoRow(icon, title, body, content)

@Composable
private fun InfoRow(
    icon: Int,
    title: String,
    body: String,
    content: (@Composable () -> Unit)? = null
) {
    // Each row is laid out as a 12dp lead, a 20dp icon centred vertically, a 16dp gap, then the
    // text column.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(12.dp))
        // A null contentDescription keeps the icon out of accessibility announcements.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppColors.iconTint,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column all the width left after the icon and spacers, so long
        // text wraps instead of overflowing.
        Column(modifier = Modifier.weight(1f)) {
            TitleText(title)
            // After the 4dp gap, content?.invoke() yields Unit when content exists, and Unit is
            // non-null, so the elvis falls through to BodyText only when content is null.
            Spacer(modifier = Modifier.height(4.dp))
            // The body text is shown only when no custom content is given
            content?.invoke() ?: BodyText(text = body, color = AppColors.textSecondary)
        }
    }
}

/**
 * Builds "prefix (link)" as one Text in which only the link words respond to clicks.
 */
@Composable
fun EmailTextWithLink(onClick: (String) -> Unit) {
    val prefix = stringResource(2131887244)
    val linkText = stringResource(2131887747)
    val linkTag = stringResource(2131887697)

    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = AppColors.textSecondary)) {
            append(prefix)
            append(" (")
            // The italic, underlined link colour sets the link apart from the surrounding
            // secondary-coloured text.
            val linkStyles = TextLinkStyles(
                style = SpanStyle(
                    color = AppColors.textLink,
                    fontStyle = FontStyle.Italic,
                    textDecoration = TextDecoration.Underline,
                )
            )
            // Keyed on onClick, so the listener is rebuilt only when a different callback arrives.
            // The cast holds because this listener is attached only to the Clickable pushed below,
            // whose tag is linkTag.
            val listener = remember(onClick) {
                LinkInteractionListener { link -> onClick((link as LinkAnnotation.Clickable).tag) }
            }
            // pushLink and pop bracket only linkText, so the prefix and parentheses stay plain
            // text.
            pushLink(LinkAnnotation.Clickable(linkTag, linkStyles, listener))
            append(linkText)
            pop()
            append(")")
        }
    }
    Text(text = text, style = AppTypography.caption)
}
