package app.ui.layout

import android.graphics.Picture
import app.ui.compose2.DispatchingFunction
import app.ui.screens.ScreenActionRouter
import app.viewparent.ContributionFrequencyMapping
import drawgraphics.AndroidCanvas
import drawgraphics.CanvasUtils
import measure.Placeable
import measure.PlacementScope
import uinode.LayoutNodeDrawScope
import unread.UnreadMessagesRendering
import unread.UnreadMessagesState
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

    /**
     * One function type that serves three uses, chosen by kind. What spacing and gap mean depends
     * on the kind.
     */
    class ViewLambda(
        val source: Any,
        val spacing: Int,
        val gap: Int,
        val kind: Int
    ) : Function1<Any?, Any?> {

        override operator fun invoke(p1: Any?): Any? {
            val b = spacing
            val c = gap
            val d = source
            return when (kind) {
                0 -> {
                    val placeables = d as List<*>
                    val scope = p1 as PlacementScope
                    var y = 0
                    var rowMax = 0
                    var rowX = 0
                    // two items per row; each new row starts below the tallest item of the previous one
                    placeables.forEachIndexed { index, placeableObj ->
                        val p = placeableObj as Placeable
                        // Example: heights 30, 50 and 40 with a spacing of 8 put items 0 and 1 at
                        // y 0 and item 2 at y 58.
                        if (index % 2 == 0) {
                            if (index > 0) y += rowMax + b
                            rowX = 0
                            rowMax = 0
                        }
                        scope.place(p, rowX, y, 0.0f)
                        // The gap is added after every item, including the last in a row; rowX is
                        // reset when the next row starts.
                        rowX += p.width + c
                        val h = p.height
                        rowMax = Math.max(rowMax, h)
                    }
                    Unit
                }
                1 -> {
                    val msgView = d as MessageLogView
                    val rendering = p1 as UnreadMessagesRendering
                    val spacingDp = b
                    val stepDp = c
                    // Returns a new rendering built from a copy of this one, with both actions
                    // replaced and the state passed through the mapping.
                    val builder = rendering.toBuilder()
                    builder.primaryAction = DispatchingFunction(msgView, spacingDp, 4)
                    builder.secondaryAction = ScreenActionRouter(msgView, 24)
                    builder.state = ContributionFrequencyMapping(stepDp, msgView, 1)
                        .invoke(builder.state as UnreadMessagesState) as UnreadMessagesState
                    UnreadMessagesRendering(builder)
                }
                else -> {
                    val picture = d as Picture
                    val scope = p1 as LayoutNodeDrawScope
                    val innerW = b
                    val innerH = c
                    // The recording size is spacing by gap, independent of the draw scope size.
                    val canvas = picture.beginRecording(innerW, innerH)
                    val drawingCanvas = AndroidCanvas()
                    drawingCanvas.internalCanvas = canvas
                    val layoutDir = scope.getLayoutDirection()
                    val ctx = scope.canvasDrawScope
                    val size = ctx.getSize()
                    val dawScopeH = ctx.drawContext
                    val oldDensity = dawScopeH.getDensity()
                    val oldDir = dawScopeH.getLayoutDirection()
                    val oldCanvas = dawScopeH.getCanvas()
                    val oldSize = dawScopeH.getSize()
                    // All five draw context values are saved so the finally block can restore them
                    // even if drawContent throws.
                    val oldLayer = dawScopeH.graphicsLayer
                    // draw the content into the picture, then restore the previous draw context
                    dawScopeH.setDensity(scope)
                    dawScopeH.setLayoutDirection(layoutDir)
                    dawScopeH.setCanvas(drawingCanvas)
                    dawScopeH.setSize(size)
                    // No graphics layer is set while drawing into the picture canvas.
                    dawScopeH.graphicsLayer = null
                    drawingCanvas.save()
                    try {
                        scope.drawContent()
                    } finally {
                        drawingCanvas.restore()
                        dawScopeH.setDensity(oldDensity)
                        dawScopeH.setLayoutDirection(oldDir)
                        dawScopeH.setCanvas(oldCanvas)
                        dawScopeH.setSize(oldSize)
                        dawScopeH.graphicsLayer = oldLayer
                    }
                    // Recording ends before the picture is replayed, so the content is drawn on
                    // the restored canvas as well as stored in the picture.
                    picture.endRecording()
                    val nativeCanvas = CanvasUtils.nativeCanvas(dawScopeH.getCanvas())
                    nativeCanvas.drawPicture(picture)
                    Unit
                }
            }
        }
    }
