package app.codeinput

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The rules of the shared form fields behind onboarding's entry screens: the amount field's text read as cents
 * (amountField, AmountParsing: what a typed amount is worth) and the phone field's national number, which drops
 * the leading 1s that repeat the "+1" dial code (the number the code is texted to).
 */
class FormFieldRulesTest {
    @Test
    fun aBlankAmountIsNoAmount() {
        assertNull(parseAmountInCents("", true))
        assertNull(parseAmountInCents("   ", false))
    }

    @Test
    fun decimalAmountsAreReadToTheNearestCent() {
        assertEquals(1250, parseAmountInCents("12.5", true))
        // No whole part counts as 0 dollars; a point with no cents yet is the whole dollars.
        assertEquals(50, parseAmountInCents(".5", true))
        assertEquals(1200, parseAmountInCents("12.", true))
        // A third fraction digit rounds to the nearest cent, up into the next dollar.
        assertEquals(200, parseAmountInCents("1.999", true))
    }

    @Test
    fun anAmountWithoutDecimalsIsWholeDollars() {
        assertEquals(25000, parseAmountInCents("250", false))
        assertEquals(700, parseAmountInCents("7", true))
    }

    @Test
    fun aPointWithoutDecimalsIsNoAmount() {
        // With decimals off, a seeded "12.5" is not whole dollars: no amount rather than a crash.
        assertNull(parseAmountInCents("12.5", false))
    }

    @Test
    fun thePhoneNumberLosesItsLeadingOnesOnly() {
        val stripped = stripLeadingOnes(TextFieldValue("11555123", selection = TextRange(0)))
        assertEquals("555123", stripped.text)
        // The cursor goes to the end of what is left, so typing goes on after the number.
        assertEquals(TextRange(6), stripped.selection)
        assertEquals("5551211", stripLeadingOnes(TextFieldValue("5551211")).text)
    }
}
