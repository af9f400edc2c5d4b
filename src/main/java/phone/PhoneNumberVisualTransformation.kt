package phone

import android.telephony.PhoneNumberUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Draws the typed digits formatted for the country [isoCode] (the platform's phone number
 * formatting) and keeps the formatted text in [formattedNumber]; the field's own value stays the
 * typed text. Text the platform can't format is drawn as typed.
 */
class PhoneNumberVisualTransformation(
    private val isoCode: String,
    private val formattedNumber: MutableState<String>,
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val formatted = PhoneNumberUtils.formatNumber(raw, isoCode) ?: raw
        formattedNumber.value = formatted
        return TransformedText(AnnotatedString(formatted), DigitOffsetMapping(raw, formatted))
    }

    /** Maps offsets by counting the raw characters that the formatted text keeps in order. */
    private class DigitOffsetMapping(private val raw: String, private val formatted: String) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            if (offset <= 0) return 0
            var matched = 0
            for (i in formatted.indices) {
                if (matched < raw.length && formatted[i] == raw[matched]) {
                    matched++
                    if (matched == offset) return i + 1
                }
            }
            return formatted.length
        }

        override fun transformedToOriginal(offset: Int): Int {
            var matched = 0
            for (i in 0 until minOf(offset, formatted.length)) {
                if (matched < raw.length && formatted[i] == raw[matched]) matched++
            }
            return matched.coerceAtMost(raw.length)
        }
    }
}
