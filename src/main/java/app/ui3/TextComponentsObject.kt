/*
 * Gathers the text composables under one object in two call forms. The composable methods pass
 * their arguments straight on to the top-level function; the default colour is onBackgroundIvory
 * except for DescriptionText and CaptionText, which use textSecondary. The compiled-form methods
 * instead take a composer, changed bits and a defaults mask, and all of them go through runText.
 * runText works out the modifier and colour, then runs the chosen top-level text inside the
 * caller's composer. Overloads share names (TitleText, CaptionText, HeadlineText, BodyText), so
 * the compiled forms call the top-level functions by their full app.ui3 name.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.theme.ThemePalette as PaletteAccess


/**
 * The text composables of this package under one name, for callers that write
 * `TextComponents.TitleText(...)`. Each hands on to the top-level function of the same name.
 */
object TextComponents {
    /**
     * Forwards only text, modifier, colour, overflow and textAlign, with no maxLines. Any other
     * parameter of the top-level StyledText stays at its own default.
     */
    @Composable
    fun StyledText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = PaletteAccess.onBackgroundIvory,
        overflow: TextOverflow = TextOverflow.Clip,
        textAlign: TextAlign? = null
    ) = app.ui3.StyledText(
        text = text,
        modifier = modifier,
        color = color,
        overflow = overflow,
        textAlign = textAlign,
    )

    /**
     * Unlike its siblings, modifier and colour have no defaults here, so every caller must pass
     * both. There is no textAlign parameter.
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
    ) = app.ui3.PlaceholderText(
        text = text,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
    )

    /**
     * Forwards alignment, line limit, overflow, decoration and the layout callback, but no font
     * weight or style.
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
    ) = app.ui3.HintText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
    )

    /**
     * Takes both fontWeight and fontStyle, the same parameter set as TitleText below. Null for
     * either passes null on, so the top-level function decides what null means.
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
    ) = app.ui3.IconText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
    )

    /**
     * The same parameter set as HintText, but the colour defaults to textSecondary rather than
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
    ) = app.ui3.DescriptionText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
    )

    /**
     * Takes fontWeight but not fontStyle, the same set as LinkText and SecondaryText.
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
    ) = app.ui3.TrailingIconText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
    )

    /**
     * The same parameter set and default colour as HintText; only the top-level function it calls
     * differs.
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
    ) = app.ui3.SubtitleText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
    )

    /**
     * textDecoration defaults to None here, so any decoration on the text must be passed by the
     * caller.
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
    ) = app.ui3.LinkText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
    )

    /**
     * Takes fontStyle but not fontWeight, the opposite of TrailingIconText.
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
    ) = app.ui3.CounterText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontStyle = fontStyle,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
    )

    /**
     * Has no textAlign. Its default colour is the same onBackgroundIvory as most texts here.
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
    ) = app.ui3.ErrorText(
        text = text,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
    )

    /**
     * The full parameter set. Kotlin tells this apart from the compiled-form TitleText further
     * down by its parameters: that one needs a Composer, a Long colour and Int overflow, and has
     * no defaults.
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
    ) = app.ui3.TitleText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
    )

    /**
     * The same parameter set as TrailingIconText, forwarded unchanged to the top-level
     * SecondaryText.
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
    ) = app.ui3.SecondaryText(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        onTextLayout = onTextLayout,
    )

    /** A section header (earned rewards month and merchant labels): [text] in the label style. */
    @Composable
    fun SectionText(text: String, modifier: Modifier = Modifier) =
        app.ui3.LabelText(text = text, modifier = modifier, color = PaletteAccess.textSecondary)

    /**
     * Only text, modifier and colour, with textSecondary as the default. The compiled-form
     * CaptionText below is a separate overload that also passes maxLines and overflow.
     */
    @Composable
    fun CaptionText(text: String, modifier: Modifier = Modifier, color: Color = PaletteAccess.textSecondary) =
        app.ui3.CaptionText(text = text, modifier = modifier, color = color)

    // Compiled-form calls (the merged composables of app/citysearch pass the composer, the changed
    // bits and the defaults mask): text, modifier and colour are read, a set defaults bit (2 =
    // modifier, 4 = colour) means "not given"; a colour comes as Color or its packed Long; the other slots are the text's unused defaults.

    /** HeadlineText in compiled form. */
    fun headline(text: String, modifier: Modifier?, color: Any?, p3: Any?, p4: Int, p5: Int, p6: Any?, p7: Any?, p8: Any?, composer: Composer, changed: Int, defaults: Int) =
        runText(composer, defaults, modifier, color) { m, c -> HeadlineText(text = text, modifier = m, color = c) }

    /** BodyText in compiled form. */
    fun body(text: String, modifier: Modifier?, color: Any?, p3: Any?, p4: Int, p5: Int, p6: Any?, p7: Any?, p8: Any?, composer: Composer, changed: Int, defaults: Int) =
        runText(composer, defaults, modifier, color) { m, c -> BodyText(text = text, modifier = m, color = c) }

    /** LabelText in compiled form. */
    fun label(text: String, modifier: Modifier?, color: Any?, p3: Any?, p4: Int, p5: Int, p6: Any?, p7: Any?, p8: Any?, p9: Any?, composer: Composer, changed: Int, defaults: Int) =
        runText(composer, defaults, modifier, color) { m, c -> LabelText(text = text, modifier = m, color = c) }

    // Compiled-form calls of app/map2/RewardOffersKt: text, modifier, a packed colour (0 = none),
    // then the text's other slots (maxLines and the TextOverflow number where given); the defaults
    // mask's bit 2 means "no modifier".

    /** HeadlineText in compiled form (RewardOffersKt's section titles). */
    fun HeadlineText(text: String, modifier: Modifier?, color: Long, p3: Any?, p4: Int, p5: Int, p6: Any?, p7: Any?, composer: Composer, changed: Int, defaults: Int) =
        runText(composer, defaults, modifier, color.takeIf { it != 0L }) { m, c -> app.ui3.HeadlineText(text = text, modifier = m, color = c) }

    /** BodyText in compiled form. */
    fun BodyText(text: String, modifier: Modifier?, color: Long, p3: Any?, p4: Int, p5: Int, p6: Any?, p7: Any?, p8: Any?, composer: Composer, changed: Int, defaults: Int) =
        runText(composer, defaults, modifier, color.takeIf { it != 0L }) { m, c -> app.ui3.BodyText(text = text, modifier = m, color = c) }

    /** TitleText in compiled form: [maxLines] lines, cut with an ellipsis when [overflow] is 2. */
    fun TitleText(text: String, modifier: Modifier?, color: Long, p3: Any?, maxLines: Int, overflow: Int, p6: Any?, p7: Any?, p8: Any?, p9: Any?, composer: Composer, changed: Int, defaults: Int) =
        runText(composer, defaults, modifier, color.takeIf { it != 0L }) { m, c ->
            app.ui3.TitleText(text = text, modifier = m, color = c, maxLines = maxLines.coerceAtLeast(1), overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip)
        }

    /** CaptionText in compiled form, as TitleText above. */
    fun CaptionText(text: String, modifier: Modifier?, color: Long, p3: Any?, maxLines: Int, overflow: Int, p6: Any?, p7: Any?, p8: Any?, p9: Any?, composer: Composer, changed: Int, defaults: Int) =
        runText(composer, defaults, modifier, color.takeIf { it != 0L }) { m, c ->
            app.ui3.CaptionText(text = text, modifier = m, color = c, maxLines = maxLines.coerceAtLeast(1), overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip)
        }

    /**
     * The shared body of every compiled-form method here. It resolves the "not given" cases from
     * the mask and then calls the text composable in the caller's composition. The changed value
     * each caller receives is not used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runText(composer: Composer, defaults: Int, modifier: Modifier?, color: Any?, text: @Composable (Modifier, Color) -> Unit) {
        // `and` binds tighter than `!=`, so this tests (defaults and 2) != 0. If defaults is 2,
        // the result is the plain Modifier even when a modifier was passed. If defaults is 0 and
        // modifier is null, the elvis also gives Modifier.
        val m = if (defaults and 2 != 0) Modifier else modifier ?: Modifier
        // The branches are tried in order, and the mask bit wins over any colour passed. If
        // defaults is 6, bit 4 is set, so the colour is Unspecified whatever color holds. Bit 4 is
        // checked for every caller, including the forms that take a Long colour.
        val c = when {
            // Color.Unspecified lets the called text fall back to its style's colour instead of an
            // explicit one.
            defaults and 4 != 0 -> Color.Unspecified
            // Callers of headline, body and label may pass a Color value as Any?, which is used as
            // it is.
            color is Color -> color
            // A Long is read as the packed colour value that Color wraps. For the Long-colour
            // forms, 0L was already turned into null by takeIf, so it reaches the else branch and
            // becomes Unspecified.
            color is Long -> Color(color.toULong())
            else -> Color.Unspecified
        }
        // A @Composable lambda can be invoked as a function of (Composer, Int). The cast lets this
        // plain function run the text with the caller's composer, passing 0 as the changed bits.
        val content: @Composable () -> Unit = { text(m, c) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
