// Java callers name this file's facade ComponentsKt (its default name would be ComponentsKtKt).
@file:JvmName("ComponentsKt")

package app.comparison

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.compose.material3.OutlinedButton
import app.theme.AppTypography
import app.theme.currentAccent
import app.theme.currentBorder
import app.theme.currentDarkGray
import app.theme.currentHighlight
import app.theme.currentOutline
import app.theme.currentSurface
import app.ui3.BodyText
import app.ui3.CaptionText
import app.ui3.LabelText

/**
 * Draws an icon above a horizontal track at the point given by progress, read as a percentage,
 * with an optional caption centred under the icon. widthPx is the track width in pixels, converted
 * to dp with the current density. The caption's width is known only after layout: textSize starts
 * at zero, onSizeChanged stores the measured size, and that state write recomposes so the caption
 * offset is worked out again with the real width.
 */
@Composable
fun IconWithText(iconRes: Int, progress: Float, widthPx: Int, text: String? = null, alignToStart: Boolean = false) {
    var textSize by remember { mutableStateOf(IntSize(0, 0)) }
    val iconSize = 10.dp
    val density = LocalDensity.current
    val textWidth = with(density) { textSize.width.toDp() }
    val trackWidth = with(density) { widthPx.toDp() }
    val halfIcon = iconSize / 2
    // When alignToStart is false the icon moves back by half its width so its centre sits on the
    // progress point; when true its left edge sits there.
    val centerOffset = if (alignToStart) 0.dp else halfIcon
    // Horizontal position of the icon along the track, kept inside the track bounds
    val iconOffset = remember(progress, trackWidth) {
        // coerceIn throws when its upper bound is below its lower one, so a track narrower than
        // the icon skips the clamp and pins the icon at 0. Example, centred on a 200.dp track:
        // progress 50 gives 200 / 100 * 50 - 5 = 95.dp; progress 100 gives 195.dp, clamped to
        // 190.dp so the icon stays inside the track.
        if (trackWidth >= iconSize) {
            (trackWidth / 100f * progress - centerOffset).coerceIn(0.dp, trackWidth - iconSize)
        } else {
            0.dp
        }
    }
    Column {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.offset(x = iconOffset),
        )
        Spacer(Modifier.height(4.dp))
        // iconOffset + halfIcon is the icon's centre, and half the text width is taken off to
        // centre the caption under it, clamped to the track. Example: an icon at 95.dp has its
        // centre at 100.dp, so a 60.dp caption starts at 70.dp. Before the first measurement
        // textWidth is 0, so the caption starts at the icon's centre for one frame.
        if (text != null) {
            CaptionText(
                text,
                Modifier
                    .onSizeChanged { textSize = it }
                    .offset(
                        x = if (trackWidth >= textWidth) {
                            (iconOffset + halfIcon - textWidth / 2).coerceIn(0.dp, trackWidth - textWidth)
                        } else {
                            // A caption wider than the track would make the clamp range empty, so
                            // it is pinned to the start instead.
                            0.dp
                        },
                    ),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Draws pageCount inactive dots packed into a centred horizontal chain, plus one active dot
 * constrained to the centre of the dot at selectedPage. A change of page builds a new
 * ConstraintSet, and ConstraintLayout animates the active dot to its new place with a stiff
 * spring. The ids "dot$index" and "selected" link the constraint refs to the children's layoutId,
 * so each string must match in both places.
 */
@Composable
fun PageIndicator(
    pageCount: Int,
    selectedPage: Int,
    modifier: Modifier,
    dotSize: Dp = 7.dp,
    inactiveColor: Color = currentDarkGray().copy(alpha = 0.4f),
    activeColor: Color = currentDarkGray(),
) {
    val constraintSet = remember(selectedPage, pageCount) {
        ConstraintSet {
            val dots = List(pageCount) { createRefFor("dot$it") }
            val selected = createRefFor("selected")
            // With pageCount 0 no chain is created, and only the unconstrained active dot is
            // drawn.
            if (dots.isNotEmpty()) {
                createHorizontalChain(*dots.toTypedArray(), chainStyle = ChainStyle.Packed)
            }
            // A selectedPage outside 0 until pageCount leaves the active dot without constraints
            // instead of throwing.
            dots.getOrNull(selectedPage)?.let { dot ->
                constrain(selected) { centerTo(dot) }
            }
        }
    }
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = modifier,
        animateChangesSpec = spring(stiffness = 5000f),
    ) {
        repeat(pageCount) { index ->
            TintedBox(dotSize, inactiveColor, Modifier.layoutId("dot$index"))
        }
        // The active dot is emitted last, so it is drawn over the inactive dot it covers.
        ColoredBox(activeColor, dotSize, Modifier.layoutId("selected"))
    }
}

/**
 * Header row of three bold single-line column titles, followed by a bordered card with rounded
 * corners. The row's content description comes from a formatted string resource that takes the
 * three titles as arguments. Together with the merged semantics, this lets accessibility services
 * read the header as one element.
 */
@Composable
internal fun PlainTitle(table: ComparisonTableOptions, modifier: Modifier = Modifier) {
    Column(modifier.semantics(mergeDescendants = true) {}) {
        val description = stringResource(
            2131886086,
            table.labelColumnTitle,
            table.option1ColumnTitle,
            table.option2ColumnTitle,
        )
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .semantics(mergeDescendants = true) { contentDescription = description },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weights split the row 1 : 0.45 : 0.45. On a 300.dp row the label column gets
            // about 158.dp and each option column about 71.dp.
            Text(
                text = table.labelColumnTitle,
                color = currentDarkGray(),
                modifier = Modifier.weight(1f).semantics {},
                maxLines = 1,
                textAlign = TextAlign.Start,
                style = AppTypography.label,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = table.option1ColumnTitle,
                color = currentDarkGray(),
                modifier = Modifier.weight(0.45f).semantics {},
                maxLines = 1,
                textAlign = TextAlign.Center,
                style = AppTypography.label,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = table.option2ColumnTitle,
                color = currentDarkGray(),
                modifier = Modifier.weight(0.45f).semantics {},
                maxLines = 1,
                textAlign = TextAlign.Center,
                style = AppTypography.label,
                fontWeight = FontWeight.Bold,
            )
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = currentSurface()),
            border = BorderStroke(1.dp, currentBorder()),
        ) {
        }
    }
}

/**
 * Shows the street over a city line built from a formatted string resource. The row's content
 * description joins the street and that city line with a space, so both are announced as one
 * phrase.
 */
@Composable
fun AddressLine(street: String, city: String, state: String?, zip: String?, modifier: Modifier = Modifier) {
    // A missing state or zip is formatted as an empty string.
    val cityLine = stringResource(2131886501, city, state ?: "", zip ?: "")
    Row(
        modifier.semantics { contentDescription = "$street $cityLine" },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint is Color.Unspecified, so the drawable keeps its own colours, and a null
        // description keeps the icon out of the spoken text.
        Icon(
            painter = painterResource(2131231105),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        Column(Modifier.padding(start = 16.dp)) {
            BodyText(street)
            BodyText(cityLine)
        }
    }
}

@Composable
fun TintedBox(size: Dp, color: Color, modifier: Modifier) {
    Surface(modifier = modifier.size(size), shape = CircleShape, color = color) {}
}

@Composable
@JvmName("PaddedDivider") // Java calls it by this name (its Color parameter would mangle it)
fun PaddedDivider(
    modifier: Modifier = Modifier,
    backgroundColor: Color = currentSurface(),
    heightFraction: Float = 1f,
) {
    // Passes the accent colour on as the indicator colour; the other arguments go through
    // unchanged.
    ClickableBox(modifier, backgroundColor, currentAccent(), heightFraction)
}

@Composable
fun ColoredBox(color: Color, size: Dp, modifier: Modifier) {
    Surface(modifier = modifier.size(size), shape = CircleShape, color = color) {}
}

@Composable
fun ProgressIndicator(modifier: Modifier = Modifier, size: Int = 50, color: Color = currentAccent()) {
    // size is a whole number of dp, converted here; the default is 50.dp.
    CircularProgressIndicator(modifier = modifier.size(size.dp), color = color)
}

@Composable
fun FadeAnimation(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    state: MutableTransitionState<Boolean> = remember { MutableTransitionState(false) },
) {
    // Keyed on visible, so each change restarts the effect and moves the transition target. The
    // default state starts at false, so even a first composition with visible true fades in rather
    // than appearing at once.
    LaunchedEffect(visible) {
        state.targetState = visible
    }
    // Both fades take 200 ms with no delay, a decelerating curve on enter and an accelerating one
    // on exit.
    AnimatedVisibility(
        visibleState = state,
        modifier = modifier,
        enter = fadeIn(tween(200, 0, CubicBezierEasing(0f, 0f, 0.58f, 1f))),
        exit = fadeOut(tween(200, 0, CubicBezierEasing(0.42f, 0f, 1f, 1f))),
    ) {
        PaddedDivider()
    }
}

@Composable
fun LabeledIcon(
    progress: Float,
    color: Color,
    modifier: Modifier = Modifier,
    iconRes: Int = 2131230942,
    completedColor: Color?,
    content: @Composable () -> Unit,
    text: String,
) {
    // A finished progress bar switches to the completed colour when one is given
    val fillColor = if (progress >= 100f && completedColor != null) completedColor else color
    // Builds a solid bar with the icon's left edge on the progress point and no start or end
    // labels. Example: progress 100 with a completedColor gives completedColor, while 99.9 keeps
    // color.
    ComparisonRow(
        progress,
        SolidProgressBarStyle(fillColor),
        modifier,
        content,
        iconRes,
        text,
        alignIconToStart = true,
    )
}

@Composable
internal fun AnimatedProgress(
    progress: Float,
    startColor: Color,
    endColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    iconRes: Int,
    startLabel: TerminusText?,
    endLabel: TerminusText?,
    text: String,
) {
    // Builds a gradient bar from startColor to endColor, with the icon centred on the progress
    // point and optional labels at both ends.
    ComparisonRow(
        progress,
        GradientProgressBarStyle(startColor, endColor),
        modifier,
        content,
        iconRes,
        text,
        startLabel,
        endLabel,
    )
}

/**
 * Stacks the moving icon and caption, then a track holding the caller's content under an 8.dp
 * filled bar, then optional labels at the two ends. progress is read as a percentage both for the
 * icon position and for the bar fill. BoxWithConstraints supplies the maximum width in pixels,
 * which IconWithText uses as its track width, so the icon and the bar share one width.
 */
@Composable
internal fun ComparisonRow(
    progress: Float,
    style: ProgressBarStyle,
    modifier: Modifier,
    content: @Composable () -> Unit,
    iconRes: Int,
    text: String,
    startLabel: TerminusText? = null,
    endLabel: TerminusText? = null,
    alignIconToStart: Boolean = false,
) {
    // labelsStacked chooses inline or stacked layout for both labels, and labelsVisible decides
    // whether the label row is composed.
    val labelsStacked = remember { mutableStateOf(false) }
    val labelsVisible = remember { mutableStateOf(true) }
    BoxWithConstraints(modifier) {
        val maxWidth = constraints.maxWidth
        Column(Modifier.fillMaxWidth()) {
            IconWithText(iconRes, progress, maxWidth, text, alignIconToStart)
            Box(Modifier.fillMaxWidth()) {
                content()
                // The bar is drawn after content, so it sits on top. Its width fraction is
                // progress / 100, clamped, so 37.5 fills 37.5% of the track, and values below 0 or
                // above 100 never go past the track's ends.
                Box(
                    Modifier
                        .fillMaxWidth(progress.coerceIn(0f, 100f) / 100f)
                        .height(8.dp)
                        .background(style.brush, CircleShape),
                )
            }
            if (labelsVisible.value) {
                // SpaceBetween pushes the start label to the left edge and the end label to the
                // right; a single label sits at the start.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    startLabel?.let { ColoredTextRow(it, labelsStacked.value, false) }
                    endLabel?.let { ColoredTextRow(it, labelsStacked.value, true) }
                }
            }
        }
    }
}

@Composable
@JvmName("ClickableBox") // Java calls it by this name (its Color parameters would mangle it)
fun ClickableBox(modifier: Modifier = Modifier, backgroundColor: Color, indicatorColor: Color, heightFraction: Float = 1f) {
    // Fills the full width and heightFraction of the available height (0.5 gives half), paints the
    // background and centres a progress indicator in indicatorColor.
    Column(
        modifier
            .fillMaxHeight(heightFraction)
            .fillMaxWidth()
            .background(backgroundColor)
            // Keeps taps from reaching the content underneath
            .pointerInput(Unit) { detectTapGestures { } },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ProgressIndicator(color = indicatorColor)
    }
}

@Composable
internal fun ColoredTextRow(label: TerminusText, stacked: Boolean, alignEnd: Boolean) {
    val (style, color) = if (stacked) {
        AppTypography.bodyStyle.copy(fontWeight = FontWeight.Bold) to currentHighlight()
    } else {
        AppTypography.bodyStyle to currentDarkGray()
    }
    // Inline values are separated from their label by a space
    val valueText = if (stacked) label.value.orEmpty() else " " + label.value.orEmpty()
    val measurePolicy = remember(stacked) {
        MeasurePolicy { measurables, constraints ->
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            val placeables = measurables.map { it.measure(looseConstraints) }
            // Inline sizing adds the widths and takes the tallest height; stacked sizing takes the
            // widest width and adds the heights. Example: a label of 80x20 and a value of 40x16
            // give 120x20 inline and 80x36 stacked. The result is then clamped into the incoming
            // constraints.
            val width = if (stacked) placeables.maxOfOrNull { it.width } ?: 0 else placeables.sumOf { it.width }
            val height = if (stacked) placeables.sumOf { it.height } else placeables.maxOfOrNull { it.height } ?: 0
            val layoutWidth = width.coerceIn(constraints.minWidth, constraints.maxWidth)
            val layoutHeight = height.coerceIn(constraints.minHeight, constraints.maxHeight)
            layout(layoutWidth, layoutHeight) {
                var x = 0
                var y = 0
                placeables.forEach { placeable ->
                    val left = if (stacked && alignEnd) layoutWidth - placeable.width else x
                    placeable.place(left, y)
                    if (stacked) y += placeable.height else x += placeable.width
                }
            }
        }
    }
    // Merged semantics make the label and its value read as one node.
    Layout(
        content = {
            Text(label.label, color = color, style = style)
            LabelText(valueText, color = color)
        },
        modifier = Modifier.semantics(mergeDescendants = true) {},
        measurePolicy = measurePolicy,
    )
}

@Composable
fun ViewMessage(message: String, iconRes: Int?, isError: Boolean) {
    val view = LocalView.current
    // Keyed on Unit, the message is announced once each time this enters composition. A later
    // change of message while composed is not announced.
    LaunchedEffect(Unit) {
        view.announceForAccessibility(message)
    }
    Box(Modifier.fillMaxWidth().padding(top = 32.dp, bottom = 10.dp)) {
        Card(
            modifier = Modifier.padding(horizontal = 16.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = currentSurface()),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
            border = BorderStroke(1.dp, currentOutline()),
        ) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The icon and its 12.dp gap appear only when iconRes is given; error messages use
                // the highlight colour.
                if (iconRes != null) {
                    ComparisonIcon(iconRes)
                    Spacer(Modifier.size(12.dp))
                }
                BodyText(
                    message,
                    color = if (isError) currentHighlight() else currentDarkGray(),
                )
            }
        }
    }
}

@Composable
fun InfoRowWithButton(
    iconRes: Int,
    value: String,
    label: String,
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier,
    description: String? = null,
) {
    // The row is at least 76.dp tall and split 0.7 : 0.3 between the info and the button. On a
    // 360.dp row that gives 252.dp and 108.dp.
    Row(
        modifier
            .fillMaxWidth()
            .heightIn(min = 76.dp)
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(Modifier.weight(0.7f), verticalAlignment = Alignment.CenterVertically) {
            ComparisonIcon(iconRes)
            Column(
                Modifier
                    .padding(start = 16.dp)
                    .semantics(mergeDescendants = true) {
                        // Without a description, screen readers hear the value followed by the
                        // label, separated by a space.
                        contentDescription = description ?: "$value $label"
                    },
            ) {
                BodyText(value, Modifier.padding(bottom = 4.dp).semantics {})
                LabelText(label, Modifier.semantics {})
            }
        }
        OutlinedButton(
            onClick = onClick,
            modifier = Modifier.weight(0.3f).fillMaxWidth().wrapContentHeight(),
            contentPadding = PaddingValues(horizontal = 4.dp, vertical = 15.dp),
        ) {
            Text(buttonText)
        }
    }
}

/** An icon drawable of the comparison rows, drawn in its own colours. */
@Composable
private fun ComparisonIcon(iconRes: Int) {
    // A null content description leaves the icon out of what screen readers announce.
    Image(painterResource(iconRes), contentDescription = null)
}
