/*
 * Draws a Painter as a childless layout and validates indexes with descriptive exceptions.
 * PainterImage stacks the caller's modifier, optional semantics, clipping and painting onto a
 * Layout measured by ImageMeasurePolicy. LoadedImage wraps an ImageBitmap in a cached
 * BitmapPainter and delegates to PainterImage. The index checks return silently on valid input and
 * otherwise report the first bound that was broken.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.painter.ImageMeasurePolicy

@Composable
fun PainterImage(
    painter: Painter,
    imageDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null
) {
    // Semantics are attached only when a description is given, so a null description leaves the
    // image without a content description.
    val semanticsModifier = if (imageDescription != null) {
        Modifier.semantics(mergeDescendants = false) {
            contentDescription = imageDescription
        }
    } else {
        Modifier
    }

    Layout(
        modifier = modifier
            .then(semanticsModifier)
            .clipToBounds()
            .paint(
                painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            ),
        measurePolicy = ImageMeasurePolicy
    )
}

@Composable
fun LoadedImage(
    imageBitmap: ImageBitmap,
    modifier: Modifier,
    colorFilter: ColorFilter? = null
) {
    // Keyed on the bitmap, so the painter is rebuilt only when a different bitmap is passed, not
    // on every recomposition.
    val bitmapPainter = remember(imageBitmap) {
        BitmapPainter(imageBitmap, filterQuality = FilterQuality.Low)
    }

    PainterImage(
        bitmapPainter,
        null,
        modifier,
        Alignment.Center,
        ContentScale.Fit,
        1.0f,
        colorFilter
    )
}

/**
 * Accepts 0 <= index < size; index 5 with size 3 fails with the less-than-size message, and index
 * -1 fails with the not-negative message.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        // A negative size is reported as an argument error rather than an index error, but only
        // when the index itself is non-negative.
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        message = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // Valid ranges satisfy 0 <= start <= end <= size. Start is checked first, then end, and the
    // failure is end < start only when both lie within size, e.g. start 2, end 1, size 5.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionIndex(end, size, "end index")
                }
            } else {
                badPositionIndex(start, size, "start index")
            }
        )
    }
}

fun badPositionIndex(index: Int, size: Int, description: String): String {
    // The negative check runs before the size check, so a negative index never raises the
    // negative-size exception.
    if (index < 0) {
        return lenientFormat("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size)
}
