package app.ui2

import androidx.compose.runtime.mutableStateOf
import app.card.InputError
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The monetary input pad: the rules of the decimal pad's digit keys (handleKeyInput) and of the cents
 * the pad shows (FundsUtils.formatCents): a key that would pass the maximum or add a third decimal is refused with
 * a shake, a key on an empty pad replaces its "0", and cents are rounded half up to two digits.
 */
class DecimalPadInputTest {
    private val shakes = mutableListOf<InputError>()
    private val values = mutableListOf<Double>()
    private val decimalPlaces = mutableListOf<Int>()

    /** Presses [key] on a pad showing [text] ([decimalUsed]: the point was typed, [digits] decimals after it). */
    private fun press(text: String, key: String, max: Double = 9999.99, decimalUsed: Boolean = false, digits: Int = 0): String {
        val state = mutableStateOf(text)
        handleKeyInput(
            amount = text.toDouble(), allowDecimal = decimalUsed, state = state, maxValue = max,
            onShake = { shakes += it }, digits = digits, onDecimalPlacesChange = { decimalPlaces += it },
            onIsDecimalUsedChange = {}, showDecimals = true, onValueChange = { values += it }, s = key
        )
        return state.value
    }

    @Test fun digitIsAppendedToTheAmount() {
        assertEquals("123", press("12", "3"))
        assertEquals(listOf(123.0), values)
        assertEquals(emptyList<InputError>(), shakes)
    }

    @Test fun keyThatWouldPassTheMaximumShakesAndKeepsTheAmount() {
        assertEquals("99", press("99", "9", max = 100.0))
        assertEquals(listOf(InputError.EXCEEDS_LIMIT), shakes)
        assertEquals(emptyList<Double>(), values)
    }

    @Test fun secondDecimalIsTakenButAThirdIsRefused() {
        assertEquals("12.55", press("12.5", "5", decimalUsed = true, digits = 1))
        assertEquals(2, decimalPlaces.first())
        assertEquals(listOf(12.55), values)

        assertEquals("12.55", press("12.55", "1", decimalUsed = true, digits = 2))
        assertEquals(listOf(InputError.INVALID_NUMBER), shakes)
    }

    @Test fun keyOnAnEmptyPadReplacesItsZeroAndALeadingZeroShakes() {
        assertEquals("7", press("0", "7"))
        assertEquals(emptyList<InputError>(), shakes)

        assertEquals("0", press("0", "0"))
        assertEquals(listOf(InputError.INVALID_NUMBER), shakes)
    }

    @Test fun centsAreRoundedHalfUpToTwoDigitsAndNoneBelowACent() {
        assertEquals("35", FundsUtils.formatCents(BigDecimal("12.345")))
        assertEquals("05", FundsUtils.formatCents(BigDecimal("0.05")))
        assertEquals("", FundsUtils.formatCents(BigDecimal("0.004")))
        assertEquals(false, FundsUtils.hasNonZeroCents(BigDecimal("12.00")))
    }
}
