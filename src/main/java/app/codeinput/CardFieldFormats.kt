package app.codeinput

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.TransformedText as ShownText

/**
 * Shows a typed card number in groups of four digits ("4111 1111 1111 1111"); the spaces are only
 * shown, never part of the value. [cardType] is the field's card type state (the grouping does not
 * depend on it).
 */
class CreditCardNumberFormat(val cardType: MutableState<String>) : VisualTransformation {
    override fun filter(text: AnnotatedString): ShownText {
        val raw = text.text
        val shown = buildString {
            raw.forEachIndexed { i, c ->
                if (i > 0 && i % 4 == 0) append(' ')
                append(c)
            }
        }
        val mapping = object : OffsetMapping {
            // A space stands before the 5th, 9th, 13th... digit.
            override fun originalToTransformed(offset: Int): Int = if (offset == 0) 0 else offset + (offset - 1) / 4

            override fun transformedToOriginal(offset: Int): Int = (offset - offset / 5).coerceIn(0, raw.length)
        }
        return ShownText(AnnotatedString(shown), mapping)
    }
}

/**
 * Shows a typed expiry date as MM/YY: a "/" after the first two digits once a third is typed; the
 * slash is only shown, never part of the value. [cardType] as in [CreditCardNumberFormat].
 */
class ExpirationDateFormat(val cardType: MutableState<String>) : VisualTransformation {
    override fun filter(text: AnnotatedString): ShownText {
        val raw = text.text
        val shown = if (raw.length > 2) raw.take(2) + "/" + raw.drop(2) else raw
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                if (offset <= 2 || raw.length <= 2) offset else offset + 1

            override fun transformedToOriginal(offset: Int): Int =
                (if (offset <= 2 || raw.length <= 2) offset else offset - 1).coerceIn(0, raw.length)
        }
        return ShownText(AnnotatedString(shown), mapping)
    }
}

/** The state a code field is shown for; each new value makes stateTextField clear its entry. */
interface FieldState

/** The state of a form date field (dateField takes it; nothing reads it yet). */
interface DateState
