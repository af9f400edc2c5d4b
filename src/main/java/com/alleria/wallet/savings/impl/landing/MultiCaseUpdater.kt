/*
 * Packs two unrelated updates behind one function type, and the kind set by the constructor picks
 * which one runs. Kind 0 maps a landing view state to a copy refreshed from a savings goal. Every
 * other kind filters typed amount text, writes the accepted value into valueState and
 * hasDecimalState, and returns Unit. The fields are shared across kinds, so payload, argument,
 * target and flag mean different things in each branch, and the secondary constructors fix that
 * mapping.
 */
package com.alleria.wallet.savings.impl.landing

import androidx.compose.runtime.MutableState
import com.alleria.models.api.wallet.savings.SavingsGoal
import android.text.TextUtils
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import formatting.CardFormatter
import amount.AmountParsing

class MultiCaseUpdater private constructor(
    val kind: Int,
    val payload: Any?,
    val argument: Any?,
    val target: Any?,
    val flag: Boolean,
) : (Any?) -> Any? {

    // Kind 1 was Braze's own lambda (UserJavascriptInterfaceBase), which no app file builds: left out.
    constructor(
        progressPercent: Float?,
        isGoalMet: Boolean,
        goal: SavingsGoal,
        goalDate: String?,
    ) : this(0, progressPercent, goalDate, goal, isGoalMet)

    /**
     * Kind 2 maps maxValue to payload, valueState to argument, hasDecimalState to target and
     * allowDecimal to flag; the first constructor maps progress, date, goal and the met flag the
     * same way.
     */
    constructor(
        allowDecimal: Boolean,
        maxValue: Int?,
        hasDecimalState: MutableState<Boolean>,
        valueState: MutableState<TextFieldValue>,
    ) : this(2, maxValue, valueState, hasDecimalState, allowDecimal)

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val goal = target as SavingsGoal
            val current = arg as SavingsLandingViewState
            // previousBalanceInCents keeps the balance from the incoming state, so it must read
            // current before the copy replaces that balance.
            current.copy(
                goalProgressPercent = payload as Float?,
                isGoalMet = flag,
                cashOutEnabled = goal.balance > 0,
                availableBalanceInCents = goal.balance,
                previousBalanceInCents = current.availableBalanceInCents,
                goalDate = argument as String?,
                goalAmountInCents = goal.goalAmount,
                autoContribution = goal.autoContribution,
            )
        }
        else -> {
            val maxValue = payload as Int?
            @Suppress("UNCHECKED_CAST")
            val hasDecimalState = target as MutableState<Boolean>
            @Suppress("UNCHECKED_CAST")
            val valueState = argument as MutableState<TextFieldValue>
            var newValue = arg as TextFieldValue
            val rawText = newValue.text
            var result = ""
            // With decimals allowed, a single decimal point is accepted besides digits
            val digitsOnly = if (!flag) {
                TextUtils.isDigitsOnly(rawText)
            } else {
                // For example, "12.5" is checked as "125", while "1.2.3" is rejected outright.
                when (rawText.count { it == '.' }) {
                    0 -> TextUtils.isDigitsOnly(rawText)
                    1 -> TextUtils.isDigitsOnly(rawText.replace(".", ""))
                    else -> false
                }
            }
            // Input that fails the check is dropped: valueState keeps its old text and only Unit
            // is returned.
            if (digitsOnly) {
                val exceedsMax = maxValue != null &&
                    (AmountParsing.parseAmount(newValue.text, flag)?.let { it > maxValue } ?: false)
                // Clamp the input to the maximum allowed amount
                if (exceedsMax && maxValue != null) {
                    val maxText = if (flag) {
                        CardFormatter.toDollars(maxValue).toString()
                    } else {
                        CardFormatter.toDollars(maxValue).toInt().toString()
                    }
                    newValue = newValue.copy(
                        text = maxText,
                        selection = TextRange(maxText.length, maxText.length),
                    )
                }
                val currentText = newValue.text
                // The decimal flag and the length limit follow the clamped text: 8 characters with
                // a point, 5 without.
                hasDecimalState.value = currentText.contains('.')
                val maxLength = if (hasDecimalState.value) 8 else 5
                var selection = newValue.selection
                // Only the first matching case applies, so a short leading-zero text skips the
                // length and decimal checks.
                when {
                    currentText.startsWith('.') && currentText.length == 1 -> {
                        if (flag) {
                            // A lone "." becomes "0." and the cursor moves one place right, past
                            // the added zero.
                            val cursor = selection.start + 1
                            selection = TextRange(cursor, cursor)
                            result = "0."
                        }
                    }
                    currentText.startsWith('0') && currentText.length <= 2 -> {
                        // With decimals allowed, "05" keeps only "0", while "0" and "0." stay as
                        // typed.
                        if (flag && currentText.length == 2 && currentText.getOrNull(1) != '.') {
                            result = currentText.substring(0, currentText.length - 1)
                        } else if (flag) {
                            result = currentText
                        }
                    }
                    currentText.length > maxLength -> {
                        result = currentText.substring(0, maxLength)
                    }
                    // At most two digits after the decimal point
                    currentText.contains('.') && currentText.substringAfter('.').length > 2 -> {
                        // Only the last character is dropped, so "12.345" becomes "12.34".
                        result = currentText.substring(0, currentText.length - 1)
                    }
                    else -> {
                        result = currentText
                    }
                }
                valueState.value = newValue.copy(text = result, selection = selection)
            }
            Unit
        }
    }
}

/** The goal's balance and target under the names kind 0 reads. */
private val SavingsGoal.balance: Int get() = availableBalanceInCents
private val SavingsGoal.goalAmount: Int? get() = goalAmountInCents
