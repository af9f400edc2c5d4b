/*
 * Unrelated helpers: hit testing and range lookup on a text field's layout, boundary checks,
 * float-point packing, okio file helpers, HTTP method checks and code-point classes. Positions
 * travel as Long values, with x's float bits in the high 32 bits and y's in the low 32, as
 * packToLong builds them and findHitIndex reads them. Ranges use TextRangeValues, with UNSPECIFIED
 * marking a failed lookup. getTextRange calls getOffsetForPosition once for each end, and
 * getOffsetAtPosition hit-tests through findHitIndex before asking the layout for an offset.
 */
package util

import android.graphics.PointF
import geometry.OffsetMapper
import geometry.Offsets
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import okio.FileSystem
import okio.Path
import shared.TextRangeUtil
import text.HitStrategy
import text.TextLayout
import text.TextLayoutState
import text.TextRangeValues
import textfield.TextFieldLayoutState
import touch.HitSlopConfig

/**
 * Returns the line under the point, or -1 when the point lies farther than the slop outside that
 * line vertically or outside the layout's width.
 */
fun TextLayout.findHitIndex(position: Long, slopConfig: HitSlopConfig?): Int {
  // With no slop config, the threshold is zero and only exact hits count.
  val threshold = slopConfig?.slop() ?: 0f
  val y = Float.fromBits((position and 0xFFFFFFFFL).toInt())
  val lineIndex = getLineForVerticalPosition(y)

  // Example: with a slop of 4 and a line spanning 10 to 30, y values from 6 through 34 hit, and y
  // = 5 misses.
  if ((y < getLineTop(lineIndex) - threshold) ||
    (y > getLineBottom(lineIndex) + threshold)) {
    return -1
  }

  val x = Float.fromBits((position shr 32).toInt())
  val isOutsideLeft = x < -threshold
  val isOutsideRight = x > width + threshold
  if (isOutsideLeft || isOutsideRight) {
    return -1
  }

  return lineIndex
}

/**
 * Returns UNSPECIFIED if either end fails. Otherwise returns the smallest range that holds both: the
 * lower of the two starts (high halves) and the higher of the two ends (low halves).
 */
fun TextFieldLayoutState.getTextRange(startOffsetMapper: OffsetMapper, endOffsetMapper: OffsetMapper, granularity: Int): Long {
  val originalStart = getOffsetForPosition(this, startOffsetMapper, granularity)
  if (TextRangeValues.isUnspecified(originalStart)) return TextRangeValues.UNSPECIFIED

  val originalEnd = getOffsetForPosition(this, endOffsetMapper, granularity)
  if (TextRangeValues.isUnspecified(originalEnd)) return TextRangeValues.UNSPECIFIED

  // Example: a start range of (5,9) and an end range of (2,4) give min(5,2) = 2 and max(4,9) = 9,
  // so the result is (2,9).
  val start = (originalStart shr 32).toInt()
  val end = (originalEnd and 0xFFFFFFFFL).toInt()
  val orderedStart = minOf(start, (originalEnd shr 32).toInt())
  val orderedEnd = maxOf(end, (originalStart and 0xFFFFFFFFL).toInt())

  return TextRangeUtil.pack(orderedStart, orderedEnd)
}

fun getOffsetAtPosition(state: TextFieldLayoutState, position: Long, slopConfig: HitSlopConfig?): Int {
  // Returns -1 when there is no layout result or the field has not been placed yet.
  val textLayout = state.layoutResult?.value?.textLayout ?: return -1
  val coordinates = state.layoutCoordinates ?: return -1
  val localPosition = coordinates.localPositionOf(position)
  val lineIndex = textLayout.findHitIndex(localPosition, slopConfig)
  if (lineIndex == -1) return -1
  // Hit the vertical middle of the line, keeping the horizontal position
  val lineTop = textLayout.getLineTop(lineIndex)
  return textLayout.getOffsetForPosition(
    Offsets.copy((textLayout.getLineBottom(lineIndex) + lineTop) / 2.0F, 1, localPosition)
  )
}

/**
 * Converts the packed origin 0L into local coordinates, runs it through mapper and asks the layout
 * for the range at that point for the given granularity.
 */
fun getOffsetForPosition(state: TextFieldLayoutState, mapper: OffsetMapper, granularity: Int): Long {
  val textLayout = state.layoutResult?.value?.textLayout
  val coordinates = state.layoutCoordinates
  // Returns UNSPECIFIED, rather than throwing, when the field has no layout or coordinates yet.
  if (textLayout == null || coordinates == null) return TextRangeValues.UNSPECIFIED

  val localPosition = coordinates.localPositionOf(0L)
  val mappedPosition = mapper.convert(localPosition)
  val offset = textLayout.getRangeAt(mappedPosition, granularity, HitStrategy.DEFAULT)

  return offset
}

fun TextLayoutState.isBoundaryAt(offset: Int): Boolean {
  val line = textLayout.getLineForOffset(offset)
  return when {
    // At a line's start or end, the result depends on whether isLineBoundary and whitespace
    // disagree. Inside a line, it is true where whitespace status changes between the previous
    // offset and this one.
    offset == lineStart(line) || offset == textLayout.getLineEnd(line, false) -> {
      isLineBoundary(offset) != isWhiteSpace(offset)
    }

    else -> isWhiteSpace(offset) != isWhiteSpace(offset - 1)
  }
}

fun PointF.packToLong(): Long {
  // Masking y's bits stops the sign extension of a negative y from overwriting the x half.
  return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Returns at once if the file exists. Otherwise it opens a non-appending sink, which creates an
 * empty file, and closes it.
 */
fun FileSystem.closeFileSilently(file: Path) {
  if (exists(file)) {
    return
  }

  val closeable: Closeable = sink(file, false)
  try {
    closeable.close()
  } catch (rethrown: RuntimeException) {
    throw rethrown
  } catch (ignored: Exception) {
  }
}

/**
 * Deletes every entry under directory, depth first, and keeps the directory itself. A missing
 * directory is treated as already empty.
 */
fun FileSystem.deleteRecursively(directory: Path) {
  val sequence = try {
    this@deleteRecursively.list(directory)
  } catch (ignored: FileNotFoundException) {
    return
  }

  var exception: IOException? = null

  for (file in sequence) {
    try {
      // Subdirectories are emptied before their own delete, because a non-empty directory cannot
      // be deleted.
      if (this.metadata(file).isDirectory) {
        deleteRecursively(file) // recurse
      }
      this.delete(file)
    } catch (ioException: IOException) {
      // Only the first IOException is kept. The loop goes on deleting the rest, and that first
      // error is thrown at the end.
      if (exception == null) exception = ioException
    }
  }

  if (exception != null) throw exception
}

/**
 * The comparison is case-sensitive, so "post" returns false.
 */
fun isWriteMethod(method: String): Boolean {
  return method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE" || method == "MOVE"
}

// Unicode punctuation categories as returned by Character.getType
fun isPunctuation(codePoint: Int): Boolean {
  val type = Character.getType(codePoint)
  return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

// 160 is the no-break space
fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
  return Character.isWhitespace(codePoint) || codePoint == 160
}

// Whitespace that is neither a line or paragraph separator nor a line feed
fun isInlineWhitespace(codePoint: Int): Boolean {
  if (isWhitespaceOrNbsp(codePoint)) {
    val type = Character.getType(codePoint)
    if (type != 14 && type != 13 && codePoint != 10) {
      return true
    }
  }
  return false
}

/**
 * Every method except GET and HEAD returns true, including unknown ones.
 */
fun permitsRequestBody(method: String): Boolean {
  return method != "GET" && method != "HEAD"
}
