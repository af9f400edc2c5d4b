/*
 * Wraps the Material 3 Text composable in a set of named text components. Each component fixes one
 * style from AppTypography and forwards whichever of color, alignment, line limit, overflow, font
 * overrides, decoration and layout callback it accepts, unchanged. Both LocalTypography and
 * Typography alias the same AppTypography import: some components read a style through its current
 * member and others read it directly. Colors default to ThemePalette entries, so a style's own
 * color shows only if a caller passes Color.Unspecified. Only PlaceholderText changes the text
 * itself, choosing between formatText and formatTextLimited from DisplaySettings.
 */
package app.ui3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.text.formatText
import app.text.formatTextLimited
import app.theme.AppTypography as LocalTypography
import app.theme.AppTypography as Typography
import app.theme.DisplaySettings
import app.theme.ThemePalette as PaletteAccess

/**
 * There is no maxLines parameter, so text wraps over as many lines as it needs. Weight
 * FontWeight.Bold is fixed on top of the label style, and callers cannot change it.
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PaletteAccess.onBackgroundIvory,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null
) {
    // Copying the label style with FontWeight.Bold replaces only the weight, so size, family and
    // the other fields still come from Typography.label, the same base LinkText uses.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        overflow = overflow,
        style = Typography.label.copy(fontWeight = FontWeight.Bold)
    )
}

/**
 * Unlike the other components, modifier and color have no defaults here, so every caller must pass
 * both. There is no textAlign parameter, so alignment comes only from the placeholder style.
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
    // When DisplaySettings.current.isEnabled is true, the whole string goes through formatText.
    // Otherwise formatTextLimited is called with the fixed first argument 3 and the same text.
    // maxLines below applies to this formatted result, not to the raw text.
    val displayText = if (DisplaySettings.current.isEnabled) formatText(text) else formatTextLimited(3, text)
    // The style is read through LocalTypography.current, while the text shown is displayText,
    // never the raw text parameter.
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

/**
 * Forwards every parameter it takes to Text. With the defaults of Int.MAX_VALUE lines and
 * TextOverflow.Clip, text wraps fully and never ends in an ellipsis.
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
    // Text calls onTextLayout with each new TextLayoutResult, so callers can read line counts or
    // overflow after layout; the default lambda ignores it.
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
 * IconText and TitleText are the only components that accept both fontWeight and fontStyle. Null
 * for either leaves the value from Typography.icon in place.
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
    // The color argument wins over any color in Typography.icon, because the ThemePalette default
    // is a specified color.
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
 * This is the only component whose default color is PaletteAccess.textSecondary instead of
 * onBackgroundIvory.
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
    // textDecoration is non-nullable and defaults to TextDecoration.None, so it replaces any
    // decoration the description style sets unless the caller passes another one.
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
 * Accepts fontWeight but not fontStyle, so the slant can only come from Typography.trailing.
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
    // Reads Typography.trailing directly, without the current member that DescriptionText and
    // SubtitleText go through.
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

/**
 * Exposes the same parameter set as HintText and differs only in reading the subtitle style.
 */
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
    // For example, maxLines 1 with TextOverflow.Ellipsis cuts a long subtitle to a single line
    // ending in an ellipsis.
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
 * Uses the same Typography.label base as StyledText but without forced bold, so a caller gets bold
 * only by passing FontWeight.Bold. No click handling is added here, so any interaction has to come
 * through modifier.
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

/**
 * This is the only component that accepts fontStyle without fontWeight.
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
    // The counter style is taken through LocalTypography.current, which is the same AppTypography
    // import under another alias.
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
 * Has no textAlign parameter, so alignment comes only from the error style.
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
    // With maxLines 2 and TextOverflow.Ellipsis, a message needing four lines shows two, and the
    // second ends in an ellipsis.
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
 * Shares IconText's full parameter set; fontWeight and fontStyle override Typography.title only
 * when they are non-null.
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

/**
 * Takes the same parameters as TrailingIconText; only the style, Typography.secondary, differs.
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
    // The color default is onBackgroundIvory, unlike DescriptionText, so this text is not shown in
    // textSecondary unless the caller passes that color.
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
