/*
 * Screen building blocks that only pass parameters through. A button takes its label and emphasis
 * from one flag. A container maps header, body, footer and a swipe callback onto router-hosted
 * slots. A custom Layout uses a fixed measure policy. An input field reports value change, submit
 * and cancel as distinct ComposableLambdas values through one callback.
 */
@file:JvmName("ComposablesKt")
@file:JvmMultifileClass

package app.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.branch.flow.ComposableLambda
import app.compose.screens.BranchComposables
import app.config.PaletteAccess
import app.messaging.TextSource
import app.citysearch.ScreenContentLambda
import app.ui.buttons.outlinedButton
import app.ui.layout.ContainerMeasurePolicy
import app.ui.layout.TintedSurface
import app.viewparent.ComposeRouter
import app.branch.flow.ComposableLambdas

/**
 * 操作按钮
 * @param modifier 布局修饰符
 * @param onClick 按钮点击事件
 * @param isPrimary 是否为主要操作，决定按钮文字
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    onClick: () -> Unit,
    isPrimary: Boolean,
) {
    // isPrimary picks both this label and the emphasis below: true gives the done string
    // emphasized, false gives close without emphasis.
    val buttonText = if (isPrimary) {
        stringResource(R.string.done)
    } else {
        stringResource(R.string.close)
    }

    // The 16.dp padding is chained after the caller's modifier, so it always adds to whatever the
    // caller set.
    outlinedButton(
        text = buttonText,
        onClick = { onClick() },
        modifier = modifier.padding(16.dp),
        emphasized = isPrimary
    )
}

@Composable
fun SwipeUpContainer(
    onSwipeUp: () -> Unit,
    header: @Composable () -> Unit,
    body: @Composable () -> Unit,
    modifier: Modifier,
    footer: @Composable () -> Unit
) {
    ComposeRouter.Container(
        modifier = modifier
    ) {
        // The body slot goes to topContent and the footer to bottomContent; swipe-up arrives as
        // onAction.
        BranchComposables(
            onAction = onSwipeUp,
            headerContent = header,
            topContent = body,
            bottomContent = footer
        )
    }
}

@Composable
fun ContainerLayout(
    modifier: Modifier,
    children: @Composable () -> Unit
) {
    // remember keeps one policy reference across recompositions.
    val measurePolicy = remember { ContainerMeasurePolicy }
    Layout(content = children, modifier = modifier, measurePolicy = measurePolicy)
}

@Composable
fun InputFields(
    title: String,
    inputHint: TextSource,
    subtitle: String,
    header: TextSource,
    onValueChanged: (ComposableLambda) -> Unit
) {
    // The context is read during composition so the label lambda can pass it on.
    val context = LocalContext.current

    val inputModifier = Modifier.fillMaxSize()

    // The typed text is never forwarded; callers get only the event value.
    OutlinedInputField(
        onValueChange = {
            onValueChanged(ComposableLambdas.ScrollToNextCard)
        },
        label = {
            ScreenContentLambda(header, context, title, inputHint, subtitle)
        },
        fullyRounded = inputModifier,
        hintText = stringResource(2131886576),
        onSubmit = {
            onValueChanged(ComposableLambdas.OnValueChanged)
        },
        onCancel = {
            onValueChanged(ComposableLambdas.CharsToNumInt)
        },
    )
}
