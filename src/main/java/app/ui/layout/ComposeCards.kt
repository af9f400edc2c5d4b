/*
 * Reusable Compose layout pieces for the app's screens: full-screen surfaces with a scrolling
 * middle, icon-and-text rows, fixed-size clickable cards, title and description blocks, and two
 * layouts that switch to a scaled measure policy when the user's font scale is large for the
 * screen size. Most rows share one pattern: a leading icon or slot, then a text part given
 * weight(1f) so it takes the width left over, then an optional trailing element. ElevatedSurface
 * builds on TintedSurface, which calls SystemBarsColor before drawing a Surface.
 * TitleDescriptionBlock and TitleAnnotatedBlock build on IconTitleRow, and colours and type come
 * from AppColors and AppTypography.
 */
package app.ui.layout

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.icons.AppIcon
import app.ui.icons.ChevronIcon
import app.ui.icons.IconBadge
import app.ui.interaction.ThrottledClickSlide.Companion.onThrottledClick as appClickable
import app.ui.interaction.SlideTransition.Companion.chooseModifier as conditional
import app.messaging.TextSource
import app.ui.texts.PrimaryText
import app.ui.texts.SecondaryText
import app.theme.AppColors
import app.theme.AppTypography
import app.tooltip.TooltipQueue
import util.annotatedText

/**
 * Default leading slot for WeightedText; it emits nothing, so the text then starts 16dp from the
 * row's start edge.
 */
private val contentLambdaOne: @Composable () -> Unit = {}
/**
 * Default leading slot for WeightedAnnotatedText, which likewise emits nothing.
 */
private val contentLambdaTwo: @Composable () -> Unit = {}

/**
 * Full-screen surface with an optional fixed header, a scrolling middle built from content, an
 * optional fixed footer and an optional overlay. Only the middle column scrolls: weight(1f) gives
 * it the height left after header and footer, which bounds verticalScroll. The enabled flag only
 * switches scrolling on or off. The inner column is padded by windowInsets, system bars by
 * default, so header and footer stay clear of them. The overlay is emitted after that column
 * inside the Surface's content, so it is stacked over it and does not take the inset padding.
 */
@Composable
fun ElevatedSurface(
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    header: (@Composable () -> Unit)? = null,
    overlay: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    color: Color = AppColors.surface,
    scrollState: ScrollState = rememberScrollState(),
    windowInsets: WindowInsets = WindowInsets.systemBars,
    shape: Shape = RectangleShape,
    elevation: Dp = 0.dp,
    tooltipQueue: TooltipQueue? = null,
) {
    TintedSurface(
        modifier = modifier.fillMaxSize(),
        color = color,
        shape = shape,
        elevation = elevation,
        content = {
            Column(modifier = Modifier.fillMaxSize().windowInsetsPadding(windowInsets)) {
                header?.invoke()
                Column(
                    modifier = Modifier.weight(1f).verticalScroll(scrollState, enabled = enabled),
                    content = content,
                )
                footer?.invoke()
            }
            overlay?.invoke()
        },
    )
}

/**
 * Row of an optional leading slot and a plain string passed through annotatedText. The text takes
 * all width after the leading slot and keeps a 16dp gap from it. verticalPadding has no default,
 * so each caller sets the row height.
 */
@Composable
fun WeightedText(
    text: String,
    modifier: Modifier = Modifier,
    leading: @Composable () -> Unit = contentLambdaOne,
    style: TextStyle = AppTypography.body,
    verticalPadding: Dp,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading()
        Text(
            text = annotatedText(text),
            modifier = Modifier.weight(1f).padding(vertical = verticalPadding).padding(start = 16.dp),
            style = style,
        )
    }
}

/**
 * Same layout as WeightedText, but the caller supplies an AnnotatedString already styled, and it
 * is shown unchanged.
 */
@Composable
fun WeightedAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    leading: @Composable () -> Unit = contentLambdaTwo,
    style: TextStyle = AppTypography.body,
    verticalPadding: Dp,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading()
        Text(
            text = text,
            modifier = Modifier.weight(1f).padding(vertical = verticalPadding).padding(start = 16.dp),
            style = style,
        )
    }
}

/**
 * Row of a leading icon, a weighted label and an optional trailing image. With useAppIcon the icon
 * is drawn by AppIcon. Otherwise painterResource(iconRes) is centred in a 24dp box, so icons of
 * different sizes keep the label aligned. colorFilter tints the leading icon only; the trailing
 * image, drawn only when icon is non-null, uses iconTint.
 */
@Composable
fun IconLabelRow(
    iconRes: Int,
    text: String,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    verticalPadding: Dp = 14.dp,
    useAppIcon: Boolean = false,
    style: TextStyle = AppTypography.body,
    icon: Int? = null,
    iconTint: ColorFilter? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (useAppIcon) {
            AppIcon(iconRes, colorFilter = colorFilter)
        } else {
            Box(
                modifier = Modifier.size(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = iconModifier,
                    colorFilter = colorFilter,
                )
            }
        }
        Text(
            text = annotatedText(text),
            modifier = Modifier.weight(1f).padding(vertical = verticalPadding).padding(start = 16.dp),
            style = style,
        )
        if (icon != null) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                colorFilter = iconTint,
            )
        }
    }
}

/**
 * Clickable card sized from the screen: its width is the screen width minus 32dp and its height is
 * fixed at 244dp. For example, a 360dp screen gives a 328dp card. Its semantics role is Button.
 */
@Composable
fun ClickableTitleCard(
    onClick: () -> Unit,
    titleText: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // screenWidthDp is read from the current configuration, so the width follows rotation and
    // window size changes on recomposition.
    val cardWidth = (LocalConfiguration.current.screenWidthDp - 32).dp
    Card(
        onClick = { onClick() },
        modifier = modifier.size(cardWidth, 244.dp).semantics { role = Role.Button },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        border = BorderStroke(1.dp, AppColors.outline),
    ) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            // Converting 18dp to sp divides by the font scale, so the title always renders 18dp
            // tall. For example, at font scale 1.5 this yields 12sp, which draws at 18dp, so the
            // title does not grow with the user's text size inside the fixed-height card.
            Text(text = titleText, fontSize = with(density) { 18.dp.toSp() })
            if (subtitle != null) {
                Text(text = subtitle)
            }
        }
    }
}

/**
 * Same 244dp card as ClickableTitleCard, showing a resource image above the title. The caller's
 * contentPadding replaces the fixed 16dp, and contentDescription is read out for the image.
 */
@Composable
fun ImageTitleCard(
    onClick: () -> Unit,
    titleText: String,
    imageUrl: String,
    rowImageUrl: String,
    iconRes: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
) {
    val density = LocalDensity.current
    val cardWidth = (LocalConfiguration.current.screenWidthDp - 32).dp
    Card(
        onClick = { onClick() },
        modifier = modifier.size(cardWidth, 244.dp).semantics { role = Role.Button },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        border = BorderStroke(1.dp, AppColors.outline),
    ) {
        Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
            )
            Text(text = titleText, fontSize = with(density) { 18.dp.toSp() })
        }
    }
}

/**
 * Custom Layout whose measuring is left to ScaledMeasurePolicy. The same scaled flag is handed
 * both to the policy and to content, so the children can change themselves to match the layout
 * mode.
 */
@Composable
fun ScaledContentBox(
    padding: Dp = 16.dp,
    spacing: Dp,
    content: @Composable (Boolean) -> Unit,
    modifier: Modifier,
) {
    val conf = LocalConfiguration.current
    // Screen diagonal in dp. For example, a 360 by 800dp screen gives about 877, so the threshold
    // is 0.4 + 877 * 0.0011, about 1.365: font scale 1.3 keeps the normal layout and 1.5 switches
    // to the scaled one.
    val hyp = Math.hypot(conf.screenWidthDp.toDouble(), conf.screenHeightDp.toDouble())
    // A font scale that is large for the screen diagonal switches to the scaled layout.
    val scaled = conf.fontScale >= 0.4 + hyp * 0.0011
    val density = LocalDensity.current
    // The policy is rebuilt only when density, scaled, padding or spacing changes. The fixed last
    // argument is 0 here and 1 in ScaledContentRow, which is the only difference between the two.
    val measurePolicy = remember(density, scaled, padding, spacing) {
        ScaledMeasurePolicy(density, scaled, padding, spacing, 0)
    }
    Layout(
        content = { content(scaled) },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

/**
 * Same as ScaledContentBox, but it passes 1 as the last policy argument and also defaults spacing
 * to 16dp and modifier to Modifier.
 */
@Composable
fun ScaledContentRow(
    padding: Dp = 16.dp,
    spacing: Dp = 16.dp,
    content: @Composable (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val conf = LocalConfiguration.current
    val hyp = Math.hypot(conf.screenWidthDp.toDouble(), conf.screenHeightDp.toDouble())
    // A font scale that is large for the screen diagonal switches to the scaled layout.
    val scaled = conf.fontScale >= 0.4 + hyp * 0.0011
    val density = LocalDensity.current
    val measurePolicy = remember(density, padding, scaled, spacing) {
        ScaledMeasurePolicy(density, scaled, padding, spacing, 1)
    }
    Layout(
        content = { content(scaled) },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

/**
 * Icon beside a title with a description under it. The icon is tinted color, Color.Blue by
 * default, and is size square, separated from the text by spacing. The description alone takes
 * descriptionColor.
 */
@Composable
fun TitleDescriptionBlock(
    titleText: String,
    descriptionText: String,
    iconRes: Int,
    modifier: Modifier = Modifier,
    size: Dp = 22.dp,
    color: Color = Color.Blue,
    spacing: Dp = 16.dp,
    descriptionColor: Color = AppColors.secondaryText,
) {
    IconTitleRow(
        iconRes = iconRes,
        iconSize = size,
        color = color,
        gap = spacing,
        modifier = modifier,
        content = {
            Text(text = titleText)
            Text(text = descriptionText, color = descriptionColor)
        },
    )
}

/** [TitleDescriptionBlock] whose icon is tinted [iconTint], the block standing on [iconBackground]. */
@Composable
fun TitleDescriptionBlock(
    title: String,
    description: String,
    iconRes: Int,
    iconBackground: Color,
    iconTint: Color,
    modifier: Modifier = Modifier,
) = TitleDescriptionBlock(
    titleText = title,
    descriptionText = description,
    iconRes = iconRes,
    modifier = modifier.background(iconBackground, RoundedCornerShape(12.dp)).padding(12.dp),
    color = iconTint,
)

/**
 * IconTitleRow with a fixed icon resource and an AnnotatedString description. color and
 * descriptionColor have no defaults, so each caller must choose both colours.
 */
@Composable
fun TitleAnnotatedBlock(
    titleText: String,
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    size: Dp = 22.dp,
    color: Color,
    spacing: Dp = 16.dp,
    descriptionColor: Color,
) {
    IconTitleRow(
        iconRes = 2131231027,
        iconSize = size,
        color = color,
        gap = spacing,
        modifier = modifier,
        content = {
            Text(text = titleText)
            Text(text = text, color = descriptionColor)
        },
    )
}

/**
 * Row of a tinted square icon, a fixed gap and a column that takes the remaining width and holds
 * content. The icon has no content description, so only the text is read out.
 */
@Composable
fun IconTitleRow(
    iconRes: Int,
    iconSize: Dp,
    color: Color,
    gap: Dp,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = color,
        )
        Spacer(modifier = Modifier.width(gap))
        Column(
            modifier = Modifier.weight(1f),
            content = content,
        )
    }
}

/**
 * Rounded card of an icon badge and a title run into body text, with an optional note under it.
 * enabled is passed to conditional together with the throttled click modifier and an empty
 * Modifier, and it also decides whether a chevron is shown.
 */
@Composable
fun TitleBodyActionCard(
    iconRes: Int,
    titleText: TextSource,
    bodyText: TextSource,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    showNote: Boolean = false,
    onClick: () -> Unit,
) {
    Column(modifier = modifier) {
        val context = LocalContext.current
        // The padding comes after the background and click modifiers, so the 24dp inset lies
        // inside both the rounded fill and the card's touch area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.cardBackground, RoundedCornerShape(16.dp))
                .conditional(enabled, Modifier.appClickable(onClick = { onClick() }), Modifier)
                .padding(24.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconBadge(iconRes)
                Spacer(modifier = Modifier.width(12.dp))
                // Title in a heavy weight, followed directly by the body text.
                val text = remember(titleText, bodyText, context) {
                    buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.W900)) {
                            append(titleText.resolve(context))
                        }
                        append(bodyText.resolve(context))
                    }
                }
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = AppColors.secondaryText,
                    style = AppTypography.caption,
                )
                if (enabled) {
                    Spacer(modifier = Modifier.width(12.dp))
                    ChevronIcon()
                }
            }
        }
        // The optional italic note sits outside the card: it is indented 32dp, with 16dp above it
        // and 24dp below it.
        if (showNote) {
            Spacer(modifier = Modifier.height(16.dp))
            SecondaryText(
                stringResource(2131887960),
                Modifier.padding(horizontal = 32.dp),
                fontStyle = FontStyle.Italic,
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Whole-row clickable item through the throttled click modifier. A non-null color draws the icon
 * with AppIcon tinted in that colour; otherwise IconBadge is used. The label column takes the
 * remaining width, and subtitle, if given, is styled by textColor and fontWeight with 4dp above
 * it. showArrow adds a trailing image with 32dp of end padding.
 */
@Composable
fun LabeledActionItem(
    iconRes: Int,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    showArrow: Boolean = true,
    color: Color? = null,
    verticalPadding: Dp = 0.dp,
    textColor: Color = AppColors.tertiaryText,
    fontWeight: FontWeight = FontWeight.W600,
) {
    Row(
        modifier = modifier.fillMaxWidth().appClickable(onClick = { onClick() }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (color != null) {
            AppIcon(
                iconRes,
                modifier = Modifier.padding(start = 16.dp, end = 8.dp).padding(vertical = 16.dp),
                tint = color,
                contentDescription = null,
            )
        } else {
            IconBadge(
                iconRes,
                Modifier.padding(start = 16.dp).padding(vertical = 16.dp),
            )
        }
        Column(
            modifier = Modifier.weight(1f).padding(vertical = verticalPadding).padding(start = 16.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            PrimaryText(text)
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(4.dp))
                SecondaryText(subtitle, color = textColor, fontWeight = fontWeight)
            }
        }
        if (showArrow) {
            Image(
                painter = painterResource(2131231022),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp, end = 32.dp),
            )
        }
    }
}

// Measures every item; any failure yields an empty list.
fun mapItemsSafely(list: List<Measurable>, value: Constraints): List<Placeable> {
    // map keeps the order of list, so placeables line up with measurables by index. Because an
    // exception from any item drops them all, callers must cope with an empty result.
    return try {
        list.map { it.measure(value) }
    } catch (t: Throwable) {
        emptyList()
    }
}

/**
 * Centred Box that can be rotated. The layout modifier measures with the incoming constraints,
 * reports the child's own size and places it at the origin, so it leaves size and position as they
 * are. graphicsLayer rotationZ is added only for a non-zero angle; it turns the drawing about its
 * centre without changing the measured size that neighbours see.
 */
@Composable
fun AlphaBox(
    rotation: Float,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val measured = modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
    Box(
        modifier = if (rotation != 0f) measured.graphicsLayer(rotationZ = rotation) else measured,
        contentAlignment = Alignment.Center,
        content = content,
    )
}

/**
 * Full-size Material3 Surface whose colour, shape and tonal elevation come from the arguments.
 * SystemBarsColor receives the same color plus the optional tint on every composition, before the
 * Surface is emitted.
 */
@Composable
fun TintedSurface(
    modifier: Modifier = Modifier,
    tint: Boolean? = null,
    color: Color = AppColors.surface,
    shape: Shape = RectangleShape,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    SystemBarsColor(color, tint)
    Surface(
        modifier = modifier.fillMaxSize(),
        shape = shape,
        color = color,
        tonalElevation = elevation,
        content = { content() },
    )
}

/**
 * Scrollable column of full width. Because padding comes after verticalScroll, the 8dp bottom gap
 * belongs to the scrolled content and shows only once the end is reached. alignment and
 * verticalArrangement pass straight to the Column.
 */
@Composable
fun AlignedBox(
    modifier: Modifier = Modifier,
    alignment: Alignment.Horizontal = Alignment.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    scrollState: ScrollState = rememberScrollState(),
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier.verticalScroll(scrollState).fillMaxWidth().padding(bottom = 8.dp),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = alignment,
        content = content,
    )
}

/**
 * A card on the card background colour with rounded corners; [content] is centred in it.
 */
@Composable
fun ComposeCards(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
    ) {
        Box(Modifier.padding(16.dp), contentAlignment = Alignment.Center) { content() }
    }
}

/**
 * The information icon, 32dp in the icon tint colour; [contentDescription] is read out for it.
 */
@Composable
fun IconResources(contentDescription: String, modifier: Modifier = Modifier) {
    Icon(
        imageVector = Icons.Filled.Info,
        contentDescription = contentDescription,
        modifier = modifier.size(32.dp),
        tint = AppColors.iconTint,
    )
}

/**
 * The scope of content laid out in a card's column (the dialog contents of app.tour.ConfirmDialogs
 * are written against it).
 */
interface ComposeCards : ColumnScope {
    /** The detail lines in compiled form (app/citysearch ScreenContentLambda kind 1); see ComposeCardsDetails.kt. */
    companion object {
        /**
         * Forwards to composeDetailLabel with text, modifier, composer and defaults; changed is
         * accepted but not passed on.
         */
        fun detailLabel(text: String, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
            composeDetailLabel(text, modifier, composer, defaults)

        /**
         * Forwards to composeDetailValue in the same way, also leaving changed out.
         */
        fun detailValue(text: String, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
            composeDetailValue(text, modifier, composer, defaults)
    }
}
