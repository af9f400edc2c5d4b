/*
 * Runs a highlighted tour over a screen: each TourStepContent records its stop's settings and its
 * anchor's position, size and drawing in a shared TooltipQueue, and TourNavigationBar reads the
 * queue's current stop to draw a touch-catching layer, a copy of the anchor in place and a tooltip
 * card below it. Settings are written after composition and anchor data after each layout, and
 * nothing is drawn for a current stop whose highlight data is missing.
 */
package app.tooltip

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** Custom tooltip content from a composable [content]. */
fun CustomContent(content: @Composable () -> Unit): CustomContent =
    CustomContent(composableLambdaInstance(content.hashCode(), true, content))

/**
 * Registers [stop] in [queue] and draws [content] as the stop's anchor; the highlighted copy and
 * the tooltip are drawn by the [TourNavigationBar] that hosts it.
 */
@Composable
fun TourStepContent(queue: TooltipQueue, stop: StopConfiguration, content: @Composable () -> Unit) {
    // This key links the settings in configById to the anchor data in contentByKey; two stops with
    // the same index overwrite each other's entries.
    val key = "stop-" + stop.index
    val density = LocalDensity.current
    // SideEffect runs after each successful composition, so the queue is written outside
    // composition and gets the stop's latest settings on every recomposition.
    SideEffect {
        queue.configById[stop.index] = StopData(key, stop.tooltipConfig, stop.dismissOnOutsideTouch, stop.a11yMode)
    }
    Box(
        Modifier.onGloballyPositioned { coordinates ->
            val position = coordinates.positionInRoot()
            val size = with(density) { DpSize(coordinates.size.width.toDp(), coordinates.size.height.toDp()) }
            // Runs on every layout pass, so after a scroll or resize the entry holds the latest
            // root position; the dp size lets the host convert back with its own density.
            queue.contentByKey[key] = HighlightData(
                content = { modifier -> Box(modifier) { content() } },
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
 * Hosts [content] (scrolled by [scrollState]) and, while [queue] runs, the current stop: its anchor
 * highlighted over a scrim and its tooltip under the anchor.
 */
@Composable
fun TourNavigationBar(queue: TooltipQueue, scrollState: ScrollState, content: @Composable () -> Unit) {
    var origin by remember { mutableStateOf(Offset.Zero) }
    Box(Modifier.onGloballyPositioned { origin = it.positionInRoot() }) {
        content()
        // Reading index (snapshot state) recomposes this host when the tour moves.
        val current = if (queue.index.intValue != 0) queue.findCurrent() else null
        val highlight = current?.highlightData
        if (current != null && highlight != null) {
            val stopData = current.stopData
            val config = stopData.tooltipConfig
            // While a stop shows, system back runs the stop's own handler when one is set and
            // otherwise calls queue.dismiss().
            BackHandler { config.onSystemBackClick?.invoke() ?: queue.dismiss() }
            // A box over the whole host, drawn before the anchor copy and card, takes clicks the
            // content above it does not consume; it dismisses only when dismissOnOutsideTouch is
            // set, and otherwise the click still stops here.
            Box(
                Modifier
                    .matchParentSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { if (stopData.dismissOnOutsideTouch) queue.dismiss() },
            )
            // Turns the anchor's root position into host coordinates: an anchor at y 400 in a host
            // whose origin is y 100 is drawn at y 300.
            val x = highlight.offset.x - origin.x.roundToInt()
            val y = highlight.offset.y - origin.y.roundToInt()
            highlight.content(Modifier.offset { IntOffset(x, y) })
            // The card starts at the anchor's bottom edge in pixels: with y 300 and a 60 dp anchor
            // at density 2 it is offset to 420.
            val anchorBottom = with(LocalDensity.current) { y + highlight.size.height.roundToPx() }
            Card(
                modifier = Modifier
                    .offset { IntOffset(0, anchorBottom) }
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                shape = config.shape,
            ) {
                val context = LocalContext.current
                Column(Modifier.padding(16.dp)) {
                    Text(config.content.title.resolve(context), style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(8.dp))
                    Text(config.content.body.resolve(context), style = MaterialTheme.typography.bodyMedium)
                    val bottomRow = config.bottomRow
                    // Only a CustomContent bottom row is drawn; any other BottomRow adds nothing
                    // under the body.
                    if (bottomRow is CustomContent) {
                        Spacer(Modifier.height(8.dp))
                        @Suppress("UNCHECKED_CAST")
                        (bottomRow.content as (Composer, Int) -> Any?)(currentComposer, 0)
                    }
                }
            }
        }
    }
}
