/*
 * Builds the amount entry screen: a display of the current amount and a label above a decimal
 * keypad, inside one vertically scrollable column. amountField owns the decimal flag and digit
 * count as remembered state and hands both the values and their setters to DecimalPad, so keypad
 * changes reach amountRow on recomposition. A keypad message triggers a toast, a long-press
 * vibration and the shakeAnimationSpec shake, which amountRow applies as a sideways offset.
 */
package app.card

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import components.AmountSymbol
import components.DecimalPad
import androidx.compose.foundation.verticalScroll as amountScroll
import app.ui2.FundsUtils
import components.rememberAmountScrollState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import app.messaging.TextSource
import app.config.PaletteAccess
import app.ui3.IconText
import java.math.BigDecimal
import kotlin.math.roundToInt
import app.theme.currentOcean
import app.theme.currentPrimaryLight

// Keyframes alternating between 4, -4 and 0 over 150 ms.
val shakeAnimationSpec: KeyframesSpec<Float> = keyframes {
    durationMillis = 150
    // Keys for i from 1 to 8 sit 15 ms apart (150 / 10 * i): -4 at 15, 0 at 30, 4 at 45, -4 at 60,
    // and so on up to 0 at 120 ms, which leaves the last 30 ms to ease into the target value.
    for (i in 1 until 9) {
        val offset = when (i % 3) {
            0 -> 4f
            1 -> -4f
            else -> 0f
        }
        offset at durationMillis / 10 * i using LinearEasing
    }
}

/**
 * Lays out the amount display, a 16 dp gap and the centered label text; the column takes its size
 * from weightModifier.
 */
@Composable
fun amountRow(
    currentAmount: Double,
    symbol: TextSource,
    shakeOffset: Animatable<Float, AnimationVector1D>,
    digits: Int,
    includeDecimals: Boolean,
    weightModifier: Modifier
) {
    val context = LocalContext.current
    Column(
        modifier = weightModifier,
        verticalArrangement = Arrangement.Center
    ) {
        // The offset lambda reads shakeOffset during placement, so each animation frame moves the
        // amount sideways by the value rounded to whole pixels without recomposing this function.
        AmountSymbol(
            amount = currentAmount,
            includeDecimals = includeDecimals,
            digits = digits,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .offset { IntOffset(shakeOffset.value.roundToInt(), 0) },
            color = currentPrimaryLight(),
            0,
            null
        )
        Spacer(modifier = Modifier.height(16.dp))
        IconText(
            text = symbol.resolve(context),
            modifier = Modifier.fillMaxWidth(),
            color = currentOcean(),
            textAlign = TextAlign.Center
        )
    }
}
@Composable
fun ColumnScope.amountField(
    initialString: String,
    amount: Double,
    onCurrentAmountChange: (Double) -> Unit,
    maxTransferAmount: Double,
    limitText: TextSource,
    initDecimal: Boolean,
    pillValues: ImmutableList<Int>,
    showToast: (String) -> Unit,
    amountRowModifier: Modifier = Modifier
) {
    val shakeOffset = remember { Animatable(0f) }
    val coroutineScope = rememberCoroutineScope()
    val view = LocalView.current
    val initialDecimal = FundsUtils.hasNonZeroCents(BigDecimal(amount.toString()))
    // remember has no key, so the flag and digit count are set from amount only on first
    // composition: two digits with cents, none without. Later amount changes leave them as
    // DecimalPad last set them.
    val (includeDecimals, setIncludeDecimals) = remember { mutableStateOf(initialDecimal) }
    val (digits, setDigits) = remember { mutableIntStateOf(if (initialDecimal) 2 else 0) }
    val maxWidth = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Wide layouts give the amount display and the keypad equal weight.
    val isLarge = maxWidth.value > 500.dp

    // onSizeChanged stores the measured width in dp. On the first pass it is still 0 dp, so the
    // compact layout shows until the size arrives and triggers recomposition.
    Column(
        modifier = amountRowModifier
            .weight(1f)
            .onSizeChanged { maxWidth.value = with(density) { it.width.toDp() } }
            .fillMaxWidth()
            .amountScroll(rememberAmountScrollState(0, 1), true)
    ) {
        // Wide screens give the display and the keypad weight 1 each so they split the height;
        // narrow ones reuse amountRowModifier for both.
        val rowWeight = if (isLarge) Modifier.weight(1f) else amountRowModifier
        amountRow(
            currentAmount = amount,
            symbol = limitText,
            shakeOffset = shakeOffset,
            digits = digits,
            includeDecimals = includeDecimals,
            weightModifier = rowWeight
        )
        Spacer(modifier = Modifier.height(16.dp))
        val decimalModifier = if (isLarge) Modifier.weight(1f) else amountRowModifier
        // The live decimal flag goes in as initDecimal and the original initDecimal parameter goes
        // in as initDecimals. onToast animates the offset to 0 through the keyframes, so each
        // shake ends centered.
        DecimalPad(
            initialString = initialString,
            amount = amount,
            onAmountChange = onCurrentAmountChange,
            initDecimal = includeDecimals,
            onUpdateDecimal = setIncludeDecimals,
            digits = digits,
            numberFormat = setDigits,
            maxTransferAmount = maxTransferAmount,
            initDecimals = initDecimal,
            pillValues = pillValues,
            onToast = { message: String ->
                showToast(message)
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                coroutineScope.launch { shakeOffset.animateTo(0f, shakeAnimationSpec) }
            },
            decimalPadModifier = decimalModifier,
            horizontalDecimalPadWeight = isLarge
        )
    }
}
