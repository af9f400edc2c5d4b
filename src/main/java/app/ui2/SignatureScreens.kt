/*
 * Renders the signature screen by building the message text, with its link phrase made clickable,
 * and placing it in ScreenSurface with a remembered SignatureView. An effect forwards signature
 * events to the action handler. The file also provides a snapping fling behavior that moves a list
 * at most one item per fling.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import app.signature.SignatureView
import com.alleria.signature.impl.SignatureAction
import com.alleria.signature.impl.SignatureBody
import com.alleria.signature.impl.SignatureViewState
import designsystem.ScreenSurface
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.SnapperFlingBehavior
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import app.theme.AppTheme
import theme.linkColor

object SignatureScreens {

    @Composable
    fun SignatureContent(viewState: SignatureViewState, actionHandler: (SignatureAction) -> Unit) {
        val context = LocalContext.current
        // Remembering the view keeps the same instance across recompositions, so the effect keyed
        // on it below starts only once.
        val signatureView = remember { SignatureView(context) }
        val text = viewState.findTextInState
        val disclaimer = viewState.disclaimer
        val color = AppTheme.linkColor
        // The clicked annotation is ignored, so every link click sends the same DisclaimerClicked
        // action.
        val onDisclaimerClick: (LinkAnnotation) -> Unit = { actionHandler(SignatureAction.DisclaimerClicked) }
        val message = text.resolve(context)
        val link = context.getString(2131887865)
        val annotatedText = buildAnnotatedString {
            append(message)
            // The link text inside the message is made clickable and tagged with the disclaimer
            if (disclaimer != null && message.contains(link)) {
                // Only the first occurrence of the link phrase is linked. For example, with
                // message "Read the terms" and link "terms", the span covers characters 9 to 14.
                val start = message.indexOf(link).coerceAtLeast(0)
                addLink(
                    LinkAnnotation.Clickable(
                        disclaimer,
                        TextLinkStyles(
                            SpanStyle(
                                color = color,
                                textDecoration = TextDecoration.Underline
                            )
                        ),
                        LinkInteractionListener { onDisclaimerClick(it) }
                    ),
                    start,
                    start + link.length
                )
            }
        }
        // The effect is keyed on the remembered view, so it is cancelled when the screen leaves
        // composition and is not restarted on recomposition.
        LaunchedEffect(signatureView) {
            signatureView.observeSignature(actionHandler)
        }
        ScreenSurface(
            content = {
                SignatureBody(annotatedText, signatureView, viewState, actionHandler)
            }
        )
    }

    /**
     * Returns true only when g() returns null.
     */
    fun dn.L_2.isUnset(): Boolean = g() == null

    @OptIn(ExperimentalSnapperApi::class)
    @Composable
    fun rememberSnapFlingBehavior(listState: LazyListState): SnapperFlingBehavior =
        rememberSnapperFlingBehavior(
            lazyListState = listState,
            snapOffsetForItem = SnapOffsets.Center,
            snapIndex = { _, startIndex, targetIndex -> targetIndex.coerceIn(startIndex - 1, startIndex + 1) }
        )
}
