/*
 * Draws a numeric keypad for amount entry and holds the digit-handling logic behind it, plus small
 * helpers that return updated copies of ConversationsListScreenState. DecimalPad creates one
 * remembered MutableState<String> for the typed text and hands it, with the caller's callbacks, to
 * the pill row, every digit key, the decimal-point key and the backspace key. handleKeyInput
 * checks a key press against maxValue, the current amount and the decimal-place count. It then
 * calls appendDigit, which rewrites the text and reports the parsed number through onValueChange.
 * The conversation helpers only call copy on the screen state and never change the state they are
 * given.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.layout.ScaledContentBox
import app.card.AmountSubmitLambda
import app.card.BackspaceAction
import app.card.DecimalPointAction
import app.card.InputError
import app.card.PillValuesContent
import conversationlist.ConversationsListScreenState
import conversationlist.ConversationsListState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import sorting.SortType

/**
 * Serves two roles below: the decimal-place count after a reset, and the start index 0 passed to
 * substring.
 */
const val DEFAULT_VALUE = 0

/**
 * Lays out an optional pill row, a spacer, and four keypad rows of three cells each. Each digit
 * cell gets its own AmountSubmitLambda, built from the same arguments plus a per-key integer.
 * Everything shares the single text state.
 */
@Composable
fun DecimalPad(
    initialString: String,
    amount: Double,
    onValueChange: (Double) -> Unit,
    allowDecimal: Boolean,
    onIsDecimalUsedChange: (Boolean) -> Unit,
    digits: Int,
    formatter: (Int) -> Unit,
    maxValue: Double,
    showDecimals: Boolean,
    pillValues: ImmutableList<String>,
    onShake: (InputError) -> Unit,
    modifier: Modifier,
    showPills: Boolean
) {
    // Keyed on initialString, so a new initialString resets the typed text. Otherwise the
    // keystrokes survive recomposition.
    val state = remember(initialString) { mutableStateOf(initialString) }

    Column(modifier = modifier) {
        // The pill row is only shown for exactly three values
        if (pillValues.size == 3) {
            // The horizontal padding keeps the pills inset from the keypad edges.
            ScaledContentBox(
                modifier = Modifier.padding(horizontal = 32.dp)
            ) {
                PillValuesContent(
                    pillValues,
                    maxValue,
                    digits,
                    state,
                    onIsDecimalUsedChange,
                    formatter,
                    showDecimals,
                    onValueChange
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // With showPills, every row takes an equal weighted share of the Column's height. Without
        // it, rows are only as tall as their content.
        Row(modifier = Modifier.fillMaxWidth().then(if (showPills) Modifier.weight(1f) else Modifier)) {
            DigitKey(
                "1",
                AmountSubmitLambda(
                    amount,
                    allowDecimal,
                    state,
                    maxValue,
                    onShake,
                    digits,
                    formatter,
                    onIsDecimalUsedChange,
                    showDecimals,
                    onValueChange,
                    5
                )
            )
            DigitKey(
                "2",
                AmountSubmitLambda(
                    amount,
                    allowDecimal,
                    state,
                    maxValue,
                    onShake,
                    digits,
                    formatter,
                    onIsDecimalUsedChange,
                    showDecimals,
                    onValueChange,
                    6
                )
            )
            DigitKey(
                "3",
                AmountSubmitLambda(
                    amount,
                    allowDecimal,
                    state,
                    maxValue,
                    onShake,
                    digits,
                    formatter,
                    onIsDecimalUsedChange,
                    showDecimals,
                    onValueChange,
                    7
                )
            )
        }
        // Same row sizing rule as the first row, so all four rows stay the same height when
        // weighted.
        Row(modifier = Modifier.fillMaxWidth().then(if (showPills) Modifier.weight(1f) else Modifier)) {
            DigitKey(
                "4",
                AmountSubmitLambda(
                    amount,
                    allowDecimal,
                    state,
                    maxValue,
                    onShake,
                    digits,
                    formatter,
                    onIsDecimalUsedChange,
                    showDecimals,
                    onValueChange,
                    8
                )
            )
            DigitKey(
                "5",
                AmountSubmitLambda(
                    amount,
                    allowDecimal,
                    state,
                    maxValue,
                    onShake,
                    digits,
                    formatter,
                    onIsDecimalUsedChange,
                    showDecimals,
                    onValueChange,
                    9
                )
            )
            DigitKey(
                "6",
                AmountSubmitLambda(
                    amount,
                    allowDecimal,
                    state,
                    maxValue,
                    onShake,
                    digits,
                    formatter,
                    onIsDecimalUsedChange,
                    showDecimals,
                    onValueChange,
                    0
                )
            )
        }
        Row(modifier = Modifier.fillMaxWidth().then(if (showPills) Modifier.weight(1f) else Modifier)) {
            DigitKey(
                "7",
                AmountSubmitLambda(
                    amount,
                    allowDecimal,
                    state,
                    maxValue,
                    onShake,
                    digits,
                    formatter,
                    onIsDecimalUsedChange,
                    showDecimals,
                    onValueChange,
                    1
                )
            )
            DigitKey(
                "8",
                AmountSubmitLambda(
                    amount,
                    allowDecimal,
                    state,
                    maxValue,
                    onShake,
                    digits,
                    formatter,
                    onIsDecimalUsedChange,
                    showDecimals,
                    onValueChange,
                    2
                )
            )
            DigitKey(
                "9",
                AmountSubmitLambda(
                    amount,
                    allowDecimal,
                    state,
                    maxValue,
                    onShake,
                    digits,
                    formatter,
                    onIsDecimalUsedChange,
                    showDecimals,
                    onValueChange,
                    3
                )
            )
        }
        Row(modifier = Modifier.fillMaxWidth().then(if (showPills) Modifier.weight(1f) else Modifier)) {
            // The decimal-point key reads and edits the same text state, and reports problems
            // through onShake.
            if (showDecimals) {
                // Both arguments are raw resource ids: an icon and its content-description string.
                KeypadButton(
                    2131230960,
                    2131886652,
                    DecimalPointAction(allowDecimal, onIsDecimalUsedChange, state, onShake)
                )
            } else {
                // The weighted Spacer fills the left cell, so "0" stays in the middle column when
                // no decimal key is shown.
                Spacer(modifier = Modifier.weight(1f))
            }
            DigitKey(
                "0",
                AmountSubmitLambda(
                    amount,
                    allowDecimal,
                    state,
                    maxValue,
                    onShake,
                    digits,
                    formatter,
                    onIsDecimalUsedChange,
                    showDecimals,
                    onValueChange,
                    4
                )
            )
            // Built once per composition and given the same state and callbacks as the digit keys,
            // so deletions and entries always edit the same text.
            val backspaceAction = BackspaceAction(
                state,
                digits,
                formatter,
                allowDecimal,
                onIsDecimalUsedChange,
                onValueChange,
                onShake
            )
            KeypadButton(
                R.drawable.baseline_backspace_24,
                R.string.tutor_login_button_label,
                backspaceAction
            )
        }
    }
}

/**
 * Updates the typed text for key s, then reports the parsed value. The behaviour depends on
 * whether showDecimals is true or false.
 */
fun appendDigit(
    digits: Int,
    state: MutableState<String>,
    onIsDecimalUsedChange: (Boolean) -> Unit,
    onDecimalPlacesChange: (Int) -> Unit,
    allowDecimal: Boolean,
    onValueChange: (Double) -> Unit,
    s: String,
    showDecimals: Boolean
) {
    // With showDecimals false, s is treated as a whole new entry rather than something to append.
    if (!showDecimals) {
        // A string containing "." is kept whole only when decimals are allowed. In that case the
        // decimal-place count is set to 2.
        if (allowDecimal && s.contains(".")) {
            onIsDecimalUsedChange(true)
            onDecimalPlacesChange(2)
            state.value = s
        } else if (s.contains(".")) {
            onIsDecimalUsedChange(false)
            onDecimalPlacesChange(DEFAULT_VALUE)
            state.value = s.substring(0, s.indexOf("."))
        } else {
            onIsDecimalUsedChange(false)
            onDecimalPlacesChange(DEFAULT_VALUE)
            state.value = s
        }
    } else {
        // A "0" typed as the second decimal of a value without cents drops the last two characters
        if (s == "0" && digits == 1 && !FundsUtils.hasNonZeroCents(state.value.toBigDecimal())) {
            // Trims the last two characters: "12.0" has length 4, so substring(0, 2) gives "12".
            // The text must be at least two characters long, or substring throws.
            state.value = state.value.substring(DEFAULT_VALUE, state.value.length - 2)
            onIsDecimalUsedChange(false)
            onDecimalPlacesChange(DEFAULT_VALUE)
        } else {
            // Otherwise the key is appended to the existing text: "12.5" plus "0" gives "12.50".
            state.value += s
        }
    }

    state.value.toDoubleOrNull()?.let { onValueChange(it) }
}

/**
 * Decides whether key s may be added and which appendDigit path runs. Rejected keys are reported
 * through onShake with an InputError and leave the text unchanged.
 */
fun handleKeyInput(
    amount: Double,
    allowDecimal: Boolean,
    state: MutableState<String>,
    maxValue: Double,
    onShake: (InputError) -> Unit,
    digits: Int,
    onDecimalPlacesChange: (Int) -> Unit,
    onIsDecimalUsedChange: (Boolean) -> Unit,
    showDecimals: Boolean,
    onValueChange: (Double) -> Unit,
    s: String
) {
    // This first branch applies once a positive amount exists or decimals are allowed. It
    // validates the text as it would look after appending s.
    if (amount > 0 || allowDecimal) {
        if (state.value.plus(s).toDouble() > maxValue) {
            onShake(InputError.EXCEEDS_LIMIT)
            return
        } else if (!allowDecimal) {
            appendDigit(
                digits,
                state,
                onIsDecimalUsedChange,
                onDecimalPlacesChange,
                showDecimals,
                onValueChange,
                s,
                true
            )
            return
        } else if (digits < 2) {
            onDecimalPlacesChange(digits + 1)
            appendDigit(
                digits,
                state,
                onIsDecimalUsedChange,
                onDecimalPlacesChange,
                showDecimals,
                onValueChange,
                s,
                true
            )
        } else {
            // Two decimal places are already in use, so a further digit is rejected.
            onShake(InputError.INVALID_NUMBER)
            return
        }
    } else if (s.toDouble() > maxValue) {
        onShake(InputError.EXCEEDS_LIMIT)
    } else {
        // A "0" here shakes with INVALID_NUMBER, but execution continues into appendDigit below.
        if (s == "0") {
            onShake(InputError.INVALID_NUMBER)
        }
        // The literal false selects appendDigit's replacing branch, so a single digit becomes the
        // whole text.
        appendDigit(
            digits,
            state,
            onIsDecimalUsedChange,
            onDecimalPlacesChange,
            showDecimals,
            onValueChange,
            s,
            false
        )
    }
}

/**
 * Each button takes an equal weighted share of its row and is centred in its cell. The button
 * fills the cell but stays between 24 and 88 dp.
 */
@Composable
fun RowScope.KeypadButton(
    iconResId: Int,
    labelResId: Int,
    onClick: () -> Unit
) {
    Box(modifier = Modifier.weight(1F), contentAlignment = Alignment.Center) {
        Button(
            onClick = onClick,
            modifier = Modifier.sizeIn(24.dp, 24.dp, 88.dp, 88.dp).fillMaxSize(),
            shape = RoundedCornerShape(16),
            contentPadding = PaddingValues(2.dp),
            content = {
                Icon(
                    painter = painterResource(iconResId),
                    contentDescription = stringResource(labelResId)
                )
            }
        )
    }
}

/**
 * Has the same sizing and shape as KeypadButton, shows s as text, and passes that same label
 * string to onClick.
 */
@Composable
fun RowScope.DigitKey(s: String, onClick: (String) -> Unit) {
    Box(modifier = Modifier.weight(1F), contentAlignment = Alignment.Center) {
        Button(
            onClick = { onClick(s) },
            modifier = Modifier.sizeIn(24.dp, 24.dp, 88.dp, 88.dp).fillMaxSize(),
            shape = RoundedCornerShape(16),
            contentPadding = PaddingValues(2.dp),
            content = {
                Text(text = s)
            }
        )
    }
}

/**
 * Returns a copy with only conversationsList replaced.
 */
fun withConversationsList(
    conversationsListScreenState: ConversationsListScreenState,
    conversationsList: ImmutableList<*>
): ConversationsListScreenState {
    return conversationsListScreenState.copy(conversationsList = conversationsList)
}

/**
 * Replaces the list, after converting it to a persistent list, along with the state, the isSorted
 * flag and the scroll target. scrollToIndex defaults to 0. selected is always reset to
 * SortType.NONE.
 */
fun withConversationsListAndState(
    conversationsListScreenState: ConversationsListScreenState,
    conversationsListState: ConversationsListState,
    conversationsList: List<*>,
    isSorted: Boolean,
    scrollToIndex: Int = 0
): ConversationsListScreenState {
    return conversationsListScreenState.copy(
        conversationsList = conversationsList.toPersistentList(),
        state = conversationsListState,
        isSorted = isSorted,
        scrollToIndex = scrollToIndex,
        selected = SortType.NONE
    )
}

/**
 * Passes straight through to withConversationsListState with the same arguments.
 */
fun withConversationsState(
    conversationsListScreenState: ConversationsListScreenState,
    state: ConversationsListState
): ConversationsListScreenState {
    return withConversationsListState(conversationsListScreenState, state)
}

fun withConversationsListState(
    conversationsListScreenState: ConversationsListScreenState,
    conversationsListState: ConversationsListState
): ConversationsListScreenState {
    // copy leaves every other field of the screen state as it was.
    return conversationsListScreenState.copy(state = conversationsListState)
}
