/*
 * Draws one selection handle for a text field and works out the height of the text line under it.
 * It also holds small helpers for handle bounds, variance kinds and instant parsing.
 * TextFieldCursorHandle reads the packed selection from the SelectionController and resolves the
 * handle's line through the current text layout. It then passes the remembered drag callbacks to
 * SelectionCursorHandle.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import formats.ParseFormat
import formats.ParsedComponents
import instants.Timestamp
import kotlin.math.min
import kotlinx.datetime.DateTimeFormatException
import pointer.DragGestureHandler
import selection.HandleDragObserver
import selection.HandlePositionProvider
import selection.SelectionController
import textlayout.TextRanges
import textstyle.HandleColors
import typevariance.VarianceKind
import variance.ProjectionVariance

@Composable
fun TextFieldCursorHandle(
    isStartHandle: Boolean,
    colors: HandleColors,
    state: SelectionController,
) {
    // Keyed on side and state, so recompositions reuse the same observers.
    val dragBeginCallback = remember(isStartHandle, state) {
        HandleDragObserver(state, isStartHandle)
    }
    val dragCallback = remember(isStartHandle, state) {
        HandlePositionProvider(state, isStartHandle)
    }
    val handlesCrossed = TextRanges.isReversed(state.currentValue().selection)
    // The start handle reads the upper 32 bits of the packed selection, the end handle the lower ones.
    val offset = if (isStartHandle) {
        (state.currentValue().selection shr 32).toInt()
    } else {
        (state.currentValue().selection and 0xffffffffL).toInt()
    }
    // Height of the line holding the handle's offset; 0 when it can't be resolved.
    var height = 0f
    val layoutResult = state.layoutState?.layoutResult()
    if (layoutResult != null && offset >= 0) {
        val textLayout = layoutResult.value
        val body = textLayout.textBody
        if (textLayout.input.text.value.length != 0) {
            val line = min(body.lineOf(offset), min(body.maxLines - 1, body.lineCount - 1))
            // An offset past the end of the clamped line, such as one in text cut off by maxLines,
            // leaves height at 0.
            if (offset <= body.lineEnd(line, false)) {
                body.checkLine(line)
                val paragraphInfos = body.paragraphInfos
                val info = paragraphInfos[findParagraphIndex(line, paragraphInfos)]
                val localLine = line - info.firstLine
                val layout = info.paragraph.layout
                height = layout.lineBottom(localLine) - layout.lineTop(localLine)
            }
        }
    }
    val handlePressed: PointerInputEventHandler = remember(dragBeginCallback) {
        DragGestureHandler(dragBeginCallback, 6)
    }

    SelectionCursorHandle(
        dragCallback,
        isStartHandle,
        colors,
        handlesCrossed,
        0L,
        height,
        Modifier.pointerInput(dragBeginCallback, handlePressed),
    )
}

fun varianceToKind(variance: ProjectionVariance): VarianceKind {
    // Ordinals 0, 1 and 2 map in that order; any further constant throws.
    return when (variance.ordinal) {
        0 -> VarianceKind.INV
        1 -> VarianceKind.IN
        2 -> VarianceKind.OUT
        else -> throw NoWhenBranchMatchedException()
    }
}


fun isOffsetInsideTextBounds(state: SelectionController, isStartHandle: Boolean): Boolean {
    val layoutCoords = state.layoutState?.layoutCoordinates() ?: return false
    val textBounds = boundsInRoot(layoutCoords)

    val offset = state.handlePosition(isStartHandle)
    // x comes from the upper 32 bits and y from the lower ones; both ranges include their edges.
    val x = Float.fromBits((offset shr 32).toInt())
    return x in textBounds.left..textBounds.right &&
            Float.fromBits((offset and 0xffffffffL).toInt()) in textBounds.top..textBounds.bottom
}


fun parseInstant(input: CharSequence, format: ParseFormat<ParsedComponents>): Timestamp {
    try {
        // Only IllegalArgumentException is wrapped, with the input in the message and the original
        // as the cause; other exceptions pass through.
        return ParsedComponents.toTimestamp(format.parse(input))
    } catch (e: IllegalArgumentException) {
        throw DateTimeFormatException("Failed to parse an instant from '$input'", e)
    }
}
