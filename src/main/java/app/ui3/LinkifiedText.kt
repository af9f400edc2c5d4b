package app.ui3

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration

/**
 * [text] given as HTML (bold, italics, `<a href>` links); a tap on a link hands its URL to
 * [onLinkClick] instead of opening it. Links are underlined in the theme's primary colour.
 */
@Composable
fun LinkifiedText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle? = null,
    onLinkClick: (String) -> Unit,
) {
    val linkColor = MaterialTheme.colorScheme.primary
    val annotated = remember(text, linkColor, onLinkClick) {
        AnnotatedString.fromHtml(
            htmlString = text,
            linkStyles = TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)),
            linkInteractionListener = LinkInteractionListener { link ->
                if (link is LinkAnnotation.Url) onLinkClick(link.url)
            },
        )
    }
    Text(text = annotated, modifier = modifier, style = style ?: MaterialTheme.typography.bodyMedium)
}
