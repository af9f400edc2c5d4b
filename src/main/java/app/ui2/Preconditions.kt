/*
 * Argument and state checks that throw the standard exceptions, optionally with a message. Two
 * array helpers render a slice as text and null out a range.
 */
package app.ui2

import java.util.Locale

object Preconditions {

  fun checkArgumentWithMessage(
    condition: Boolean,
    errorMessage: String?
  ) {
    if (!condition) {
      // A null message becomes the text "null".
      throw IllegalArgumentException(errorMessage.toString())
    }
  }

  /**
   * value is only the label in the message; the bounds are inclusive. For example, 11 against [0,
   * 10] gives "x is out of range of [0, 10] (too high)".
   */
  fun checkValueInRange(
    value: String?,
    `val`: Int,
    min: Int,
    max: Int
  ) {
    if (`val` < min) {
      throw IllegalArgumentException(java.lang.String.format(Locale.US,
        "%s is out of range of [%d, %d] (too low)", value, min, max))
    }
    if (`val` > max) {
      throw IllegalArgumentException(java.lang.String.format(Locale.US,
        "%s is out of range of [%d, %d] (too high)", value, min, max))
    }
  }

  fun checkArgument(
    condition: Boolean
  ) {
    if (!condition) {
      throw IllegalArgumentException()
    }
  }

  /**
   * The message comes first and the condition second; it throws when errorCode is false.
   */
  fun checkStateWithMessage(
    condition: String?,
    errorCode: Boolean
  ) {
    if (!errorCode) {
      throw IllegalStateException(condition)
    }
  }

  fun checkNotNullWithMessage(
    obj: Any?,
    errorMessageObject: String?
  ) {
    if (obj == null) {
      throw NullPointerException(errorMessageObject.toString())
    }
  }

  fun checkNotNegative(`val`: Int) {
    if (`val` < 0) {
      throw IllegalArgumentException()
    }
  }

  /**
   * Reads elements[offset] through elements[offset + length - 1]. An element identical to
   * memoizedToStringResult prints as "(this Collection)". Zero length gives "[]".
   */
  fun arrayToString(elements: Array<Any?>, offset: Int, length: Int, memoizedToStringResult: Any?): String {
    val stringBuilder = StringBuilder(length * 3 + 2)
    stringBuilder.append("[")
    for (i in 0 until length) {
      if (i > 0) {
        stringBuilder.append(", ")
      }
      val eltOrThis = elements[offset + i]
      if (eltOrThis === memoizedToStringResult) {
        stringBuilder.append("(this Collection)")
      } else {
        stringBuilder.append(eltOrThis)
      }
    }
    return stringBuilder.append("]").toString()
  }

  /**
   * Clears the half-open range [offset, offset2); nothing happens when offset2 <= offset.
   */
  fun clearRange(offset: Int, offset2: Int, elements: Array<Any?>) {
    for (i in offset until offset2) {
      elements[i] = null
    }
  }
}
