/*
 * Compose pieces for a guided tour that highlights parts of the screen. TourStop publishes its
 * content's root bounds and a Picture recording of that content into a shared TourState, and fades
 * the content out while the state reports it highlighted. TourTooltip takes a target rectangle and
 * an optional bitmap, dims the screen with a scrim, and places a speech-bubble tooltip above or
 * below the target with animated moves between targets. TourSheet, the three buttons and the
 * progress dots are building blocks for the tooltip's content.
 */
@file:JvmName("TourComposablesKt")

package app.tour2

import android.graphics.Picture
import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import designsystem.AppButton
import app.theme.AppTheme
import app.theme.AppTheme.Companion.progressDotColor
import app.theme.AppTheme.Companion.tooltipBackground
import app.tour2.SpeechBubbleShape as TooltipShape
import app.ui.thenIf
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Row of four progress dots; the dot at position [step] (1-based) is highlighted.
 */
@Composable
fun TourProgressIndicator(step: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The count is fixed at four, so a step outside 1..4 leaves every dot unselected.
        repeat(4) { index ->
            ProgressDot(
                selected = step == index + 1,
                // No trailing gap after the last dot.
                modifier = Modifier.padding(end = if (index == 3) 0.dp else 9.dp),
            )
        }
    }
}

/**
 * Tooltip bubble shown above or below [targetBounds] over a scrim, optionally with [bitmap]
 * drawn on top of the highlighted area.
 */
@Composable
fun TourTooltip(
    targetBounds: Rect?,
    content: @Composable () -> Unit,
    visible: Boolean,
    onDismiss: (() -> Unit)? = null,
    bitmap: ImageBitmap?,
) {
    // With no target nothing is composed, so the remembered animation state below starts over when
    // bounds come back.
    if (targetBounds == null) return

    val density = LocalDensity.current
    val arrowHeight = with(density) { 10.dp.toPx() }
    val horizontalPadding = 16.dp
    val horizontalPaddingPx = with(density) { horizontalPadding.toPx() }
    // The gap between target and bubble is 6dp plus the arrow; at density 2 that is 12 + 20 =
    // 32px.
    val verticalOffset = with(density) { 6.dp.toPx() } + arrowHeight
    val screenHeight = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    // The tooltip goes below targets in the upper half of the screen and above the others.
    val isAboveMiddle = targetBounds.center.y <= screenHeight / 2
    // The arrow position is relative to the bubble's shape, which starts after the horizontal
    // padding; a target centered at 200px with 32px padding puts the arrow at 168px.
    val arrowX = targetBounds.center.x - horizontalPaddingPx
    val tooltipY: Float
    val availableHeight: Float
    if (isAboveMiddle) {
        tooltipY = targetBounds.bottom + verticalOffset
        val bottomInset = WindowInsets.systemBars.getBottom(density)
        // Space below reserves 72dp, the bottom system-bar inset and one more padding; at density
        // 2 with a 1600px screen, tooltipY 400 and a 48px inset this is 1600 - 400 - (144 + 48 +
        // 32) = 976px.
        availableHeight = screenHeight - tooltipY - (with(density) { 72.dp.toPx() } + bottomInset + horizontalPaddingPx)
    } else {
        tooltipY = targetBounds.top - verticalOffset
        // Above the target the bubble's bottom edge sits at tooltipY, so everything above it is
        // available.
        availableHeight = tooltipY
    }
    // Clamped to zero so the height constraint built from it is never negative.
    val maxTooltipHeight = if (availableHeight < 0f) 0f else availableHeight

    // Gates composing the whole overlay; it turns true on the first target and false only after
    // the fade-out finishes.
    var isShown by remember { mutableStateOf(false) }
    // Lags behind the bitmap parameter so the old image can fade out before the new one replaces
    // it.
    var displayedBitmap by remember { mutableStateOf(bitmap) }
    // Re-captured only when the displayed bitmap changes, so the image stays at the bounds it was
    // taken for while the bubble moves.
    val displayedBounds by remember(displayedBitmap) { mutableStateOf(targetBounds) }
    val tooltipAlpha = remember { Animatable(0f) }
    val bitmapAlpha = remember { Animatable(0f) }
    val scrimColor = remember { Animatable(Color.Transparent) }
    // Keyed on isShown, so each time the tooltip appears these start at the current target instead
    // of animating from an old one.
    val arrowOffset = remember(isShown) { Animatable(arrowX) }
    val tooltipOffsetY = remember(isShown) { Animatable(tooltipY) }
    val shape = TooltipShape(arrowOffset.value, arrowHeight, isAboveMiddle)

    // Restarts on every new target or bitmap, cancelling a running one; the first run only
    // reveals, later runs slide the arrow and bubble concurrently while the bitmap fades out,
    // swaps and fades back in.
    LaunchedEffect(targetBounds, bitmap) {
        if (!isShown) {
            isShown = true
        } else {
            launch { arrowOffset.animateTo(arrowX) }
            launch { tooltipOffsetY.animateTo(tooltipY) }
        }
        if (displayedBitmap != bitmap) {
            bitmapAlpha.animateTo(0f)
            displayedBitmap = bitmap
        }
        bitmapAlpha.animateTo(1f)
    }

    // Hiding fades bitmap, scrim and bubble together, and removes the overlay only once the bubble
    // alpha has reached zero.
    LaunchedEffect(visible) {
        if (visible) {
            launch { scrimColor.animateTo(Color.Black.copy(alpha = 0.5f)) }
            tooltipAlpha.animateTo(1f)
        } else {
            launch { bitmapAlpha.animateTo(0f) }
            launch { scrimColor.animateTo(Color.Transparent) }
            tooltipAlpha.animateTo(0f)
            isShown = false
        }
    }

    // Used as the accessibility label for the dismiss click actions.
    val label = stringResource(2131886090)
    if (isShown) {
        // The first child is the bubble and the optional second is the bitmap; the scrim
        // background comes before the alpha modifier, so it animates by its own color rather than
        // by tooltipAlpha.
        Layout(
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        // Taps on the bubble itself don't reach the scrim.
                        .pointerInput(Unit) { detectTapGestures { } }
                        .padding(horizontal = horizontalPadding)
                        .background(AppTheme.tooltipBackground, shape)
                        .clip(shape),
                ) {
                    content()
                }
                val currentBitmap = displayedBitmap
                if (currentBitmap != null) {
                    // Measured at the exact target size so it covers the highlighted area; with
                    // onDismiss set, its semantics are replaced by a single dismiss click action.
                    Image(
                        bitmap = currentBitmap,
                        contentDescription = null,
                        modifier = Modifier
                            .alpha(bitmapAlpha.value)
                            .thenIf(
                                onDismiss != null,
                                Modifier.clearAndSetSemantics {
                                    onClick(label = label) {
                                        onDismiss?.invoke()
                                        true
                                    }
                                },
                                Modifier,
                            ),
                    )
                }
            },
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // Returns true to report the action handled even when onDismiss is null and
                    // nothing happens.
                    onClick(label = label) {
                        onDismiss?.invoke()
                        true
                    }
                }
                .fillMaxSize()
                .background(scrimColor.value, RectangleShape)
                .alpha(tooltipAlpha.value)
                .pointerInput(Unit) { detectTapGestures { onDismiss?.invoke() } },
        ) { measurables, constraints ->
            val tooltip = measurables[0].measure(
                constraints.copy(minWidth = 0, minHeight = 0, maxHeight = maxTooltipHeight.roundToInt()),
            )
            val bounds = displayedBounds
            val image = if (displayedBitmap != null) {
                // getOrNull guards the case where the bitmap was cleared but the child count has
                // not caught up.
                measurables.getOrNull(1)?.measure(
                    Constraints.fixed(bounds.width.roundToInt(), bounds.height.roundToInt()),
                )
            } else {
                null
            }
            layout(constraints.maxWidth, constraints.maxHeight) {
                // Below the target the offset is the bubble's top; above it is the bubble's
                // bottom, so an offset of 500px with a 120px bubble places it at 380px.
                val y = if (isAboveMiddle) tooltipOffsetY.value else tooltipOffsetY.value - tooltip.height
                tooltip.place(0, y.roundToInt())
                // Bounds are root coordinates used here as local ones, so the image lines up with
                // the target when this layout covers the root from its origin.
                image?.place(bounds.left.roundToInt(), bounds.top.roundToInt())
            }
        }
    }
}

/**
 * Selected dots are fully opaque with 8dp tonal elevation; others are drawn at 40% alpha with
 * none.
 */
@Composable
fun ProgressDot(selected: Boolean, modifier: Modifier) {
    Surface(
        modifier = modifier.size(7.dp).alpha(if (selected) 1f else 0.4f),
        shape = CircleShape,
        color = AppTheme.progressDotColor,
        tonalElevation = if (selected) 8.dp else 0.dp,
    ) { }
}

/**
 * An empty sheet with no footer, keeping only the padding and focus behavior.
 */
@Composable
fun DefaultTourSheet(modifier: Modifier = Modifier) {
    TourSheet(content = { }, modifier = modifier)
}

/**
 * Secondary-styled app button with a fixed resource text.
 */
@Composable
fun TourSecondaryButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    AppButton(
        text = stringResource(2131886295),
        onClick = onClick,
        modifier = modifier,
        isSecondary = true,
    )
}

/**
 * Same button sized to its content instead of the full width.
 */
@Composable
fun TourCompactButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    AppButton(
        text = stringResource(2131886512),
        onClick = onClick,
        modifier = modifier,
        fillMaxWidth = false,
    )
}

/**
 * Scrollable, vertically centered [content] that takes focus when first shown, with an
 * optional [footer] below it.
 */
@Composable
fun TourSheet(
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    footer: (@Composable () -> Unit)? = null,
) {
    val focusRequester = remember { FocusRequester() }
    Column(modifier = modifier.padding(24.dp)) {
        // A weight without fill lets this column shrink to its content yet stay within the space
        // left by the footer, scrolling when the content is taller.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .focusRequester(focusRequester)
                .focusable()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
        ) {
            content()
        }
        footer?.invoke()
    }
    // Runs once after the first composition, when the requester is already attached to the
    // focusable column.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Primary app button with default styling and a fixed resource text.
 */
@Composable
fun TourPrimaryButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    AppButton(
        text = stringResource(2131887367),
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * Wraps [content] so that [tourState] knows where it is on screen and can get a picture of it;
 * the content fades out while the tour highlights it.
 */
@Composable
fun TourStop(
    tourState: TourState,
    content: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // One Picture per stop, reused and re-recorded on every draw.
    val picture = remember { Picture() }
    val alpha by animateFloatAsState(
        targetValue = if (tourState.isHighlighted) 0f else 1f,
        animationSpec = tween(250),
        label = "tourStopAnimationAlpha",
    )
    // Registers the picture for the stop's lifetime and clears it on leaving composition, so the
    // state never holds a picture from a removed stop.
    DisposableEffect(Unit) {
        tourState.picture = picture
        onDispose { tourState.picture = null }
    }
    Box(
        modifier = modifier
            .alpha(alpha)
            .onGloballyPositioned { coordinates -> tourState.bounds = coordinates.boundsInRoot() }
            // Records the content into the picture while drawing it as usual.
            .drawWithCache {
                // Sizes are truncated to whole pixels for recording; drawWithCache recomputes them
                // when the size changes.
                val width = size.width.toInt()
                val height = size.height.toInt()
                onDrawWithContent {
                    // The content is drawn into the picture first and the recording is then
                    // replayed onto the screen canvas, so one draw pass both captures and shows
                    // it.
                    val pictureCanvas = Canvas(picture.beginRecording(width, height))
                    draw(this, layoutDirection, pictureCanvas, size) {
                        this@onDrawWithContent.drawContent()
                    }
                    picture.endRecording()
                    drawIntoCanvas { canvas -> canvas.nativeCanvas.drawPicture(picture) }
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
    // Read during composition so a change recomposes and restarts the effect below.
    val isActive = tourState.isActive.value
    LaunchedEffect(isActive) {
        // Also runs on first composition, not only on changes.
        tourState.onActiveChanged()
    }
}

/**
 * Clamps [size] to 2..16 dp and scales it by a factor that falls linearly from 2.7 to 0 over
 * that range.
 */
fun interpolatedSize(density: Density, size: Float): Float {
    val max = with(density) { 16.dp.toPx() }
    val min = with(density) { 2.dp.toPx() }
    val clamped = size.coerceIn(min, max)
    return lerp(2.7f, 0f, (clamped - min) / (max - min)) * clamped
}

/**
 * Unkeyed, so the listener passed on the first composition is kept and later listeners are
 * ignored.
 */
@Composable
fun rememberTourState(listener: TourEventListener = EmptyTourEventListener): TourState =
    remember { TourState(listener) }
