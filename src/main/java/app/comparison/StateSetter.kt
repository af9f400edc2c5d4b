@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.comparison

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import app.parcel8.CardOrderOption
import androidx.compose.ui.text.input.TextFieldValue as SearchValue
import androidx.compose.ui.text.TextRange
import java.time.LocalDate
import kotlin.jvm.functions.Function1
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntSize as PackedSize

/**
 * kind picks what value is cast to and stored. A value of the wrong type throws
 * ClassCastException.
 */
internal class StateSetter(private val state: MutableState<Any>, private val kind: Int) :
    Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val newValue = (value as PackedSize).packed
                state.value = PackedSize(newValue)
            }

            1 -> state.value = value as String
            2 -> {
                val newValue = value as String
                // Only digit strings of up to four characters are stored: "2024" passes, while
                // "12345" and "12a" leave state unchanged.
                if (TextUtils.isDigitsOnly(newValue) && newValue.length <= 4) {
                    state.value = newValue
                }
            }

            3 -> state.value = SearchValue(0L, value as String)
            4, 5 -> state.value = value as CardOrderOption
            6, 7, 13 -> state.value = value as Boolean
            8 -> state.value = value as SearchValue
            9 -> state.value = value as String
            // These kinds never write state; they draw content only while state holds true.
            10, 11, 12 -> {
                if (state.value as Boolean) {
                    (value as ContentDrawScope).drawContent()
                }
            }

            14 -> state.value = value as LocalDate
            else -> state.value = SearchValue(0L, value as String)
        }
    }
}

// The compiled forms the setter uses (guesses: the search value is a text field's value, built
// from its text and a packed TextRange; the packed size is an IntSize).

/** A text field value of [text] with the selection packed in [packedSelection] (start high, end low). */
private fun SearchValue(packedSelection: Long, text: String): SearchValue =
    SearchValue(text, TextRange((packedSelection shr 32).toInt(), (packedSelection and 0xFFFFFFFFL).toInt()))

private val PackedSize.packed: Long
    get() = packedValue
