package app.ui3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.codeinput.CodeInputState
import app.codeinput.PasscodeState
import app.codeinput.ValidPasscode
import app.config.DisplaySettings
import app.config.LocalTypography
import app.config.PaletteAccess
import app.config.Typography
import app.config.background
import app.config.current
import app.config.highlight
import app.config.icon
import app.config.inverseBackground
import app.config.label
import app.config.onBackgroundIvory
import app.config.secondary
import app.config.textSecondary
import app.config.title
import app.config.trailing
import app.navigation.lambdas.ScreenActionDispatcher
import app.passcode.PasscodeBottomBar
import app.passcode.PasscodeContent
import app.passcode.PasscodeEntryViewState
import app.passcode.PasscodeLayout
import app.passcode.PasscodeOverlay
import app.passcode.PasscodeTopBar
import app.text.formatText
import app.text.formatTextLimited
import app.ui.buttons.containedButton
import app.ui.buttons.secondaryButton
import app.ui.layout.AppScaffold
import app.ui.layout.HeaderBar
import app.ui.system.SystemBarsStyle
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow.Verify

/**
 * There is no maxLines parameter, so text wraps over as many lines as it needs. Weight
 * FontWeight.i is fixed on top of the label style, and callers cannot change it.
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PaletteAccess.onBackgroundIvory,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        style = Typography.label.copy(fontWeight = FontWeight.i)
    )
}

/**
 * modifier and color have no defaults, so every caller must pass them. There is no textAlign, so
 * alignment comes from the placeholder style.
 */
@Composable
fun PlaceholderText(
    text: String,
    modifier: Modifier,
    color: Color,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration = TextDecoration.None,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    // When the display setting is off, formatTextLimited is called with 3 instead of formatText.
    // maxLines and overflow are applied after that, to the result.
    val displayText = if (DisplaySettings.current.isEnabled) formatText(text) else formatTextLimited(3, text)
    Text(
        text = displayText,
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = LocalTypography.current.placeholder
    )
}

@Composable
fun ActionButton(
    enabled: Boolean,
    passcodeState: PasscodeState,
    onActionClick: () -> Unit
) {
    // The label follows passcode validity, and so does whether the button can be clicked. The
    // enabled parameter only picks contained or secondary styling, so a secondary button can still
    // be clickable when the passcode is valid.
    val isValid = passcodeState is ValidPasscode
    val text = if (isValid) stringResource(2131886592) else stringResource(2131886855)
    if (enabled) {
        containedButton(
            text = text,
            onClick = { onActionClick() },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = isValid
        )
    } else {
        secondaryButton(
            text = text,
            onClick = { onActionClick() },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = isValid
        )
    }
}

/**
 * The style is read from LocalTypography.current, so it follows whatever typography the
 * composition provides, not a fixed value.
 */
@Composable
fun HintText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PaletteAccess.onBackgroundIvory,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration = TextDecoration.None,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = LocalTypography.current.hint
    )
}

/**
 * The style is Typography.icon taken directly, not the composition local. fontWeight and
 * fontStyle, when not null, take precedence over the style's own values. Null keeps the style's
 * values.
 */
@Composable
fun IconText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PaletteAccess.onBackgroundIvory,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration = TextDecoration.None,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.icon
    )
}

/**
 * The default colour here is textSecondary, unlike the ivory default of the sibling wrappers.
 */
@Composable
fun DescriptionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PaletteAccess.textSecondary,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration = TextDecoration.None,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = LocalTypography.current.description
    )
}

/**
 * Same pattern as IconText, but only fontWeight can be overridden over Typography.trailing.
 */
@Composable
fun TrailingIconText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PaletteAccess.onBackgroundIvory,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration = TextDecoration.None,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.trailing
    )
}

@Composable
fun SubtitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PaletteAccess.onBackgroundIvory,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration = TextDecoration.None,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = LocalTypography.current.subtitle
    )
}

/**
 * This uses the same Typography.label as StyledText, but without the fixed weight. fontWeight can
 * be overridden per call.
 */
@Composable
fun LinkText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PaletteAccess.onBackgroundIvory,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration = TextDecoration.None,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.label
    )
}

@Composable
fun ViewStateScreen(
    viewState: PasscodeEntryViewState,
    actionHandler: (ScreenActionDispatcher) -> Unit
) {
    // The loading state swaps in the inverse background with light bar icons; otherwise dark icons
    // sit on the normal background. The same backgroundColor feeds both the system bars and the
    // scaffold container, so the two always match.
    val (backgroundColor, darkIcons) = if (viewState.isLoading) {
        PaletteAccess.inverseBackground to false
    } else {
        PaletteAccess.background to true
    }
    val context = LocalContext.current
    val view = LocalView.current
    // This is remembered so the input state survives recomposition. The same holder goes to both
    // content and bottomBar, so a change made in one is seen by the other. It starts as
    // CodeInputState(false).
    val inputState = remember { mutableStateOf(CodeInputState(false)) }
    // This runs on every composition, so the bar style follows isLoading as it changes.
    SystemBarsStyle(backgroundColor, darkIcons)

    AppScaffold(
        content = { PasscodeContent(viewState, inputState, context, view, actionHandler) },
        topBar = { PasscodeTopBar(viewState, actionHandler) },
        bottomBar = { PasscodeBottomBar(viewState, inputState, context, view, actionHandler) },
        overlay = { PasscodeOverlay(viewState) },
        containerColor = backgroundColor,
        contentWindowInsets = WindowInsets.systemBars
    )
}

/**
 * The style comes from the composition's counter typography. Only fontStyle can be overridden.
 */
@Composable
fun CounterText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PaletteAccess.onBackgroundIvory,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration = TextDecoration.None,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontStyle = fontStyle,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = LocalTypography.current.counter
    )
}

/**
 * There is no textAlign parameter, so alignment always comes from the error style.
 */
@Composable
fun ErrorText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PaletteAccess.onBackgroundIvory,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration = TextDecoration.None,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = LocalTypography.current.error
    )
}

/**
 * Typography.title is used directly. Non-null fontWeight and fontStyle override the title style.
 */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PaletteAccess.onBackgroundIvory,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration = TextDecoration.None,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.title
    )
}

@Composable
fun PasscodeField(
    mode: PasscodeLayout,
    isEnabledNow: Boolean,
    onValueChange: () -> Unit,
    onDone: () -> Unit
) {
    // The title only takes the string when the mode is Verify and isEnabledNow is false. The
    // highlight colour uses the opposite condition, so a title and a highlight colour are never
    // both requested.
    HeaderBar(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        title = valueIf(mode is Verify && !isEnabledNow, stringResource(2131887994)),
        onStartClick = onValueChange,
        onEndClick = onDone,
        titleColor = valueIf(isEnabledNow, PaletteAccess.highlight)
    )
}

/**
 * Typography.secondary is used directly. Only fontWeight can be overridden.
 */
@Composable
fun SecondaryText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PaletteAccess.onBackgroundIvory,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration = TextDecoration.None,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = Typography.secondary
    )
}
