package guidedtour

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import app.tooltip.BottomRow
import app.tooltip.ContentDescription
import app.tooltip.HighlightData
import app.tooltip.Paginated
import app.tooltip.StopConfiguration
import app.tooltip.StopData
import app.tooltip.TooltipConfig
import app.tooltip.TooltipQueue
import app.tooltip.TooltipText
import app.tooltip.TourNavigationBar
import kotlin.math.roundToInt

/**
 * The guided-tour names of the EBT landing screen (valsavex LandingComposables), handing on to the
 * app's tour of app.tooltip: the state is a [TooltipQueue], a stop a [StopConfiguration], the host
 * [TourNavigationBar].
 */
typealias TooltipStateHandler = TooltipQueue

/** A tour state kept across recompositions. */
@Composable
fun rememberGuidedTourState(): TooltipStateHandler = remember { TooltipQueue() }

/**
 * Hosts [content] (scrolled by [scrollState]) and the running stop of [tooltipState] over it. The
 * content pads itself for [windowInsets]; the overlay is placed relative to the host.
 */
@Composable
fun GuidedTourHost(
    tooltipState: TooltipStateHandler,
    scrollState: ScrollState,
    @Suppress("UNUSED_PARAMETER") windowInsets: WindowInsets,
    content: @Composable () -> Unit,
) = TourNavigationBar(tooltipState, scrollState, content)

/**
 * Draws [content] as the anchor of every stop in [stops]: while [isEnabled], each stop is
 * registered in [tooltipState] and highlights this content when it runs.
 */
@Composable
fun GuidedTourTarget(
    tooltipState: TooltipStateHandler,
    stops: List<StopConfiguration>,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    val key = "target-" + stops.joinToString("-") { it.index.toString() }
    val density = LocalDensity.current
    SideEffect {
        if (isEnabled) {
            stops.forEach { stop ->
                tooltipState.configById[stop.index] =
                    StopData(key, stop.tooltipConfig, stop.dismissOnOutsideTouch, stop.a11yMode)
            }
        }
    }
    Box(
        modifier.onGloballyPositioned { coordinates ->
            val position = coordinates.positionInRoot()
            val size = with(density) { DpSize(coordinates.size.width.toDp(), coordinates.size.height.toDp()) }
            tooltipState.contentByKey[key] = HighlightData(
                content = { highlightModifier -> Box(highlightModifier) { content() } },
                inScrollableContainer = true,
                offset = IntOffset(position.x.roundToInt(), position.y.roundToInt()),
                size = size,
            )
        },
    ) {
        content()
    }
}

/**
 * Stop [id] of the tour showing [tooltip]; an [announcement] replaces the default accessibility
 * announcement. Stops are not dismissed by a touch outside.
 */
fun TourStop(id: Int, tooltip: TooltipConfig, announcement: ContentDescription? = null): StopConfiguration =
    // Defaults mask of StopConfiguration: 4 = no outside-touch dismissal, 8 = default a11y mode.
    StopConfiguration(id, tooltip, announcement, if (announcement == null) 12 else 4)

/** A tooltip with [text] and [body] below it; [onDismiss] handles system back when given. */
fun TooltipContent(text: TooltipText, body: BottomRow, onDismiss: (() -> Unit)? = null): TooltipConfig =
    TooltipConfig(content = text, bottomRow = body, onSystemBackClick = onDismiss)

/**
 * The paged button row of a tooltip on page [pageNumber]: next runs [onNextClicked], back
 * [onBackClicked]. [defaults] is the defaults mask of the row's fields (8 = back, 16 = close left
 * unset); the total stays the tour's 4 pages.
 */
fun TooltipButtonAction(
    pageNumber: Int,
    defaults: Int,
    onNextClicked: (() -> Unit)?,
    onBackClicked: (() -> Unit)?,
): BottomRow = Paginated(
    pageNumber = pageNumber,
    onNextClicked = onNextClicked,
    onBackClicked = if (defaults and 8 != 0) null else onBackClicked,
)
