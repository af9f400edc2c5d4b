/*
 * Compose UI for a wallet flow. ContinueScreen wraps AccountDetails in an ElevatedSurface with a
 * footer from ReplacementCardContent. AccountDetails stacks an image, a title, a description, an
 * optional extra line, the reward list and a caption, all drawn from a ViewState. ItemList
 * decides, per RewardOption subtype, which strings and which subtitle slot each InfoRow gets; for
 * CashbackRewards that slot is EmailEntryDialog, whose inline link reports back through
 * onTermsClicked. collectLeaves is unrelated to the UI: a recursive walk that flattens a TreeNode
 * tree into a collection.
 */
package app.ui2

import androidx.compose.foundation.Image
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
import androidx.compose.ui.layout.ContentScale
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
import app.rewards4.RewardOption
import app.ui.layout.ElevatedSurface
import app.theme.AppColors
import app.theme.AppTypography
import app.rewards4.CashbackRewards
import app.rewards4.McSavingsAndRewards
import app.state.ViewState
import app.ui3.CounterText
import app.ui3.IconText
import app.ui3.LinkText
import app.ui3.StyledText
import app.ui3.TitleText
import app.tree.Branch
import app.tree.Empty
import app.tree.Group
import app.tree.Leaf
import app.tree.Other
import app.tree.TreeNode
import app.tree.Wrapper
import app.wallet.replacement.ReplacementCardContent
import app.theme.currentTeal

const val INITIAL_STATE = 0

@Composable
fun ContinueScreen(
    viewState: ViewState,
    onContinueClicked: () -> Unit,
    onTermsClicked: (String) -> Unit
) {
    ElevatedSurface(
        content = { AccountDetails(viewState, onTermsClicked) },
        footer = { ReplacementCardContent(1, onContinueClicked)() }
    )
}

@Composable
fun AccountDetails(state: ViewState, onTermsClicked: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Image(
            painter = painterResource(state.content.imageRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .height(144.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(24.dp))
        StyledText(text = state.title)
        Spacer(modifier = Modifier.height(16.dp))
        LinkText(text = state.description)
        Spacer(modifier = Modifier.height(16.dp))
        // The extra line appears only while isLoading is true and brings its own 16 dp gap, so the
        // spacing before the list is the same either way.
        if (state.isLoading) {
            LinkText(text = stringResource(R.string.information_toggle_on_desc))
            Spacer(modifier = Modifier.height(16.dp))
        }
        // onTermsClicked is threaded down to ItemList, where only CashbackRewards rows use it.
        ItemList(state.content.items, onTermsClicked)
        Spacer(modifier = Modifier.height(24.dp))
        val captionText = state.caption
        CounterText(
            text = captionText,
            color = currentTeal()
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
fun EmailEntryDialog(onTermsClicked: (String) -> Unit) {
    val title = stringResource(R.string.camera_error_text)
    val body = stringResource(R.string.on_time_pay_person)
    // label serves both as the link's tag and as the value handed to onTermsClicked when the link
    // is tapped.
    val label = stringResource(R.string.input_manager)
    // For a title T and body B the result reads "T (B)", all inside the teal span, with B also
    // carrying the italic, underlined link style.
    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = currentTeal())) {
            append(title)
            append(" (")
            val linkStyles = TextLinkStyles(
                style = SpanStyle(
                    color = AppColors.textLink,
                    fontStyle = FontStyle.Italic,
                    textDecoration = TextDecoration.Underline
                )
            )
            // Keying remember on onTermsClicked keeps one listener across recompositions and
            // rebuilds it only when the callback instance changes.
            val listener = remember(onTermsClicked) {
                LinkInteractionListener { onTermsClicked(label) }
            }
            // Only the body text inside the parentheses is clickable
            pushLink(LinkAnnotation.Clickable(label, linkStyles, listener))
            append(body)
            pop()
            append(")")
        }
    }
    Text(text = text, style = AppTypography.bodyStyle)
}

@Composable
fun ItemList(items: List<RewardOption>, onTermsClicked: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Rows appear in list order; spacedBy places 16 dp between consecutive rows but none
        // before the first or after the last.
        for (item in items) {
            // The branches differ in where a format argument goes. CashbackRewards formats its
            // description with one string, but because onClick is set, InfoRow shows
            // EmailEntryDialog in place of that subtitle. McSavingsAndRewards formats its title
            // instead. Any other option uses both resources unformatted.
            when (item) {
                is CashbackRewards ->
                    InfoRow(
                        iconRes = item.iconRes,
                        titleRes = stringResource(item.titleRes),
                        subtitle = stringResource(item.descriptionRes, stringResource(R.string.camera_error_help_text)),
                        onClick = { EmailEntryDialog(onTermsClicked) }
                    )

                is McSavingsAndRewards ->
                    InfoRow(
                        iconRes = item.iconRes,
                        titleRes = stringResource(item.titleRes, stringResource(R.string.interest_earning_with)),
                        subtitle = stringResource(item.descriptionRes)
                    )

                else ->
                    InfoRow(
                        iconRes = item.iconRes,
                        titleRes = stringResource(item.titleRes),
                        subtitle = stringResource(item.descriptionRes)
                    )
            }
        }
    }
}

/** [InfoRow] under a name Java can call (its restart lambda app.rewards4.DeferredScreenInvoker kind 0). */
@Composable fun walletInfoRow(iconRes: Int, titleRes: String, subtitle: String, onClick: (@Composable () -> Unit)? = null) = InfoRow(iconRes, titleRes, subtitle, onClick)

@Composable
private fun InfoRow(
    iconRes: Int,
    titleRes: String,
    subtitle: String,
    onClick: (@Composable () -> Unit)? = null
) {
    // The row is laid out as a 12 dp indent, a 20 dp tinted icon, a 16 dp gap, then a column that
    // takes all remaining width through weight(1f).
    Row(verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(12.dp))
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppColors.iconTint
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            TitleText(text = titleRes)
            Spacer(modifier = Modifier.height(4.dp))
            // A custom slot replaces the plain subtitle text
            if (onClick != null) {
                // Despite its name, onClick is called as composable content during composition,
                // not in response to a tap.
                onClick()
            } else {
                IconText(text = subtitle, color = currentTeal())
            }
        }
    }
}

/** Adds the value of every leaf reachable from [node] to [out]. */
fun collectLeaves(out: MutableCollection<Any?>, node: TreeNode) {
    // Walks depth-first in child order. A Branch adds its head's leaves before its tail's, Empty
    // adds nothing, and Wrapper and Other follow their single reference. Example: a Branch whose
    // head is Leaf 1 and whose tail holds a Group of Leaf 2 and Empty, then a Wrapper of Leaf 3,
    // appends 1, 2, 3. Recursion depth grows with tree depth, and any unlisted subtype throws
    // NoWhenBranchMatchedException.
    when (node) {
        is Leaf -> out.add(node.value)
        is Group -> {
            for (child in node.children) {
                collectLeaves(out, child)
            }
        }
        is Empty -> return
        is Wrapper -> collectLeaves(out, node.inner)
        is Branch -> {
            collectLeaves(out, node.head)
            for (child in node.tail) {
                collectLeaves(out, child)
            }
        }
        is Other -> collectLeaves(out, node.target)
        else -> throw NoWhenBranchMatchedException()
    }
}
