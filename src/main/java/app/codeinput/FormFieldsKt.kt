/*
 * Builds Jetpack Compose form inputs: a terms checkbox card, card number and expiration fields, a
 * hidden-input code field, a phone field with a dial-code dropdown, a date field, a snapping
 * option picker, an amount field, a radio-style indicator and a dropdown field. Most fields keep
 * their text in remembered state and pass it up through callbacks, several from a LaunchedEffect
 * keyed on that text so the report runs after composition. Several fields request focus once when
 * they first enter composition. The top-level functions at the end do the non-UI work:
 * scrollToItem and orCreate centre a LazyRow item, parseAmountInCents turns typed text into cents,
 * and stripLeadingOnes trims a phone number when the dial code changes.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.codeinput

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import arrows.NextArrowButton
import arrows.PreviousArrowButton
import com.alleria.models.api.phonenumber.CountryCode
import app.codeinput.ExpirationDateFormat
import app.ui3.AppText
import components.AppTextField
import app.format.DateFormatters
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.ui.modifier.noRippleClickable as clickableWithoutRipple
import app.shapes.AppShapes
import app.theme.AppTheme

/**
 * Card-wide toggle with a checkbox and a label. The checked state is hoisted, so the box only
 * changes when the caller passes the new value back through checked.
 */
@Composable
fun termsCheckbox(
    text: String,
    checked: Boolean,
    onTermsAccepted: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
) {
    // The clip uses this shape so the click ripple stays inside the rounded corners. The card's
    // own shape is built separately with the same 16dp radius.
    val shape = RoundedCornerShape(16.dp)
    Card(
        modifier = modifier
            .fillMaxWidth()
            // The whole card toggles the checkbox, but only while enabled.
            .then(if (enabled) Modifier.clip(shape).clickable { onTermsAccepted(!checked) } else Modifier),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.surface),
        border = BorderStroke(1.dp, AppTheme.border),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The checkbox calls onTermsAccepted directly with the negated value, so a tap on the
            // box and a tap on the card both deliver !checked.
            Checkbox(
                checked = checked,
                onCheckedChange = onTermsAccepted,
                enabled = enabled,
            )
            Text(text = text)
        }
    }
}

/**
 * Card number input that holds its own text and caps it at validLengths.last characters. It
 * reports only values whose length lies in validLengths and reports an empty string for anything
 * else.
 */
@Composable
fun creditCardField(
    onFieldStateChange: (String) -> Unit,
    onKeyboardNextPressed: () -> Unit,
    modifier: Modifier,
    placeholder: String = stringResource(2131886419),
    acceptedPrefixes: ImmutableList<String> = persistentListOf(),
    onCardNumberComplete: () -> Unit = {},
    textInput: String = "",
    clear: Boolean = false,
    validLengths: IntRange = 16..16,
    autoAdvance: Boolean = false,
) {
    // textInput seeds the state only on first composition. Later changes to textInput are ignored
    // because of remember.
    val cardNumber = remember { mutableStateOf(textInput) }
    // Handed to CreditCardNumberFormat as mutable state; nothing in this function writes it.
    val cardType = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    // Runs during composition, not in an effect. Every recomposition while clear is true empties
    // the number and releases focus.
    if (clear) {
        cardNumber.value = ""
        focusRequester.freeFocus()
    }
    // Keyed on the text, so it runs once per distinct value, including the initial textInput. With
    // validLengths 15..16, "4111" reports "" and a 16-digit value reports itself.
    LaunchedEffect(cardNumber.value) {
        // Only a number of a valid length is reported as entered.
        onFieldStateChange(if (cardNumber.value.length in validLengths) cardNumber.value else "")
    }
    AppTextField(
        placeholder = placeholder,
        value = cardNumber.value,
        onValueChange = { input ->
            if (input.length <= validLengths.last) {
                // An edit that would exceed validLengths.last is dropped whole. With the default
                // 16..16, pasting 17 digits leaves the old text unchanged.
                cardNumber.value = input
                // An empty acceptedPrefixes list accepts any number. With prefixes ["4", "5"],
                // "4111…" is accepted and "3782…" is not.
                val accepted = acceptedPrefixes.isEmpty() || acceptedPrefixes.any { input.startsWith(it) }
                // This runs on every edit that lands on a valid length, not only the first.
                // Deleting the last digit and typing it again calls onCardNumberComplete a second
                // time.
                if (autoAdvance && accepted && input.length in validLengths) {
                    onCardNumberComplete()
                }
            }
        },
        modifier = modifier,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { onKeyboardNextPressed() }),
        visualTransformation = CreditCardNumberFormat(cardType),
        focusRequester = focusRequester,
        autofillTypes = persistentListOf(AutofillType.CreditCardNumber),
    )
    // LaunchedEffect(Unit) runs once each time the field enters composition, so focus is requested
    // only then.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Expiration date input whose raw digits are shown through ExpirationDateFormat. Focus is driven
 * by the caller's focusRequester.
 */
@Composable
fun expirationDateField(
    placeHolder: String,
    onFieldStateChange: (String) -> Unit,
    modifier: Modifier,
    text: String = "",
    focusRequester: FocusRequester,
    onKeyboardNextPressed: () -> Unit,
) {
    val expirationDate = remember { mutableStateOf("") }
    val cardType = remember { mutableStateOf("") }
    // Fires on first composition with the empty string, then after every distinct edit.
    LaunchedEffect(expirationDate.value) {
        onFieldStateChange(expirationDate.value)
    }
    AppTextField(
        placeholder = placeHolder,
        value = expirationDate.value,
        onValueChange = { expirationDate.value = it },
        modifier = modifier,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { onKeyboardNextPressed() }),
        visualTransformation = ExpirationDateFormat(cardType),
        focusRequester = focusRequester,
        autofillTypes = persistentListOf(AutofillType.CreditCardExpirationDate),
    )
}

/**
 * Code entry field whose real text is drawn at 1sp in a transparent colour with a transparent
 * cursor, so the user sees only the decoration box Text. A full-size overlay catches taps and
 * refocuses the field. Edits go straight to onFieldStateChange with no length or character filter,
 * and each new fieldState clears the text.
 */
@Composable
fun stateTextField(
    fieldState: FieldState,
    onFieldStateChange: (String) -> Unit,
    modifier: Modifier,
    color: Color?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
) {
    // The TextFieldValue keeps the selection along with the text, so the hidden caret stays where
    // the IME puts it.
    val textFieldValue = remember { mutableStateOf(TextFieldValue()) }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Accessibility text: one string while empty, otherwise a formatted string given the current
    // length and 6.
    val description = if (textFieldValue.value.text.isEmpty()) {
        stringResource(2131886096)
    } else {
        stringResource(2131886095, textFieldValue.value.text.length, 6)
    }
    // The overlay Box is placed after the text field, so it sits on top and receives the taps.
    Box(modifier, contentAlignment = Alignment.Center) {
        // The real input is invisible; the decoration box draws the entered code.
        BasicTextField(
            value = textFieldValue.value,
            onValueChange = { value ->
                textFieldValue.value = value
                onFieldStateChange(value.text)
            },
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .imePadding()
                .focusRequester(focusRequester)
                .semantics { contentDescription = description },
            textStyle = TextStyle(color = Color.Transparent, fontSize = 1.sp),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            cursorBrush = SolidColor(Color.Transparent),
            decorationBox = {
                Text(text = textFieldValue.value.text, color = color ?: Color.Unspecified)
            },
        )
        // Tapping anywhere on the field brings the keyboard back.
        Box(
            Modifier
                .matchParentSize()
                .pointerInput(Unit) {
                    // detectTapGestures consumes the tap, so the handler both requests focus and
                    // shows the keyboard. This also covers a field that already has focus while
                    // the keyboard is hidden.
                    detectTapGestures {
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    }
                },
        )
    }
    // Initial focus, once per entry into composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // This also runs on first composition. It runs again whenever fieldState changes to an unequal
    // value, and it clears the text without calling onFieldStateChange, so the parent is not told
    // of the reset.
    LaunchedEffect(fieldState) {
        textFieldValue.value = TextFieldValue()
        focusRequester.requestFocus()
    }
}

/**
 * Phone number input beside a dial-code picker. The reported value is the dial code joined
 * directly to the raw text with no separator or validation: "+44" and "7700" give "+447700".
 */
@Composable
fun phoneNumberField(
    textInput: String,
    countryCode: CountryCode,
    hint: String,
    onFieldStateChange: (String) -> Unit,
    onCountryPickerClicked: () -> Unit,
    onCountryPhoneCodeSelected: (CountryCode) -> Unit,
    onKeyboardDonePressed: () -> Unit,
    modifier: Modifier,
) {
    // textInput seeds the value only once. The TextFieldValue also carries the caret position.
    val phoneNumber = remember { mutableStateOf(TextFieldValue(textInput)) }
    // Mirrors the text on every edit and serves only as an extra key for the reporting effect.
    val formattedNumber = remember { mutableStateOf("") }
    val pickerExpanded = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // The keys include the dial code, so picking another country reports again with the new prefix
    // even when the number is unchanged.
    LaunchedEffect(phoneNumber.value.text, formattedNumber.value, countryCode.dialCode) {
        onFieldStateChange(countryCode.dialCode + phoneNumber.value.text)
    }
    // Read once so the outer border and the 1dp divider share the same colour.
    val borderColor = AppTheme.border
    Column(modifier.fillMaxWidth()) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = AppTheme.inputBackground,
            border = BorderStroke(1.dp, borderColor),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // pickerExpanded lives here: a click opens the picker, and onDismiss closes it,
                // including after a selection.
                countryCodePicker(
                    code = countryCode,
                    checked = pickerExpanded.value,
                    onClick = {
                        pickerExpanded.value = true
                        onCountryPickerClicked()
                    },
                    onCountrySelected = onCountryPhoneCodeSelected,
                    onDismiss = { pickerExpanded.value = false },
                )
                Spacer(Modifier.width(1.dp).fillMaxHeight().background(borderColor))
                BasicTextField(
                    value = phoneNumber.value,
                    onValueChange = { value ->
                        phoneNumber.value = value
                        formattedNumber.value = value.text
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp)
                        .focusRequester(focusRequester),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onKeyboardDonePressed() }),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box {
                            // The hint shows only while the text is empty and is drawn under the
                            // inner field.
                            if (phoneNumber.value.text.isEmpty()) {
                                Text(text = hint)
                            }
                            innerTextField()
                        }
                    },
                )
            }
        }
    }
    // Runs on first composition and on every dial code change. It removes every leading '1':
    // "15551234" becomes "5551234", and the caret moves to the end. The resulting text change
    // reaches onFieldStateChange through the effect above.
    LaunchedEffect(countryCode.dialCode) {
        phoneNumber.value = stripLeadingOnes(phoneNumber.value)
    }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Shows the current dial code as a tappable label and anchors a dropdown of a fixed country list.
 * Whether the menu is open is controlled by checked from the caller. Choosing an entry reports the
 * country first and then asks the caller to close the menu.
 */
@Composable
fun countryCodePicker(
    code: CountryCode,
    checked: Boolean,
    onClick: () -> Unit,
    onCountrySelected: (CountryCode) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Rebuilt on each composition. Many entries share "+1", so the label alone cannot tell them
    // apart; a selection passes the whole CountryCode upward.
    val countries = listOf(
        CountryCode.DEFAULT,
        CountryCode("Bermuda", "+1", "BM"),
        CountryCode("Canada", "+1", "CA"),
        CountryCode("Dominican Republic", "+1", "DO"),
        CountryCode("Guam", "+1", "GU"),
        CountryCode("India", "+91", "IN"),
        CountryCode("Jamaica", "+1", "JM"),
        CountryCode("Mexico", "+52", "MX"),
        CountryCode("Puerto Rico", "+1", "PR"),
        CountryCode("Trinidad and Tobago", "+1", "TT"),
        CountryCode("United Kingdom", "+44", "GB"),
        CountryCode("U.S. Virgin Islands", "+1", "VI"),
    )
    Box(
        modifier.fillMaxHeight().clickableWithoutRipple(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        AppText(text = code.dialCode, modifier = Modifier.padding(horizontal = 16.dp))
        DropdownMenu(
            expanded = checked,
            onDismissRequest = { onDismiss() },
            modifier = Modifier.background(AppTheme.inputBackground, RectangleShape),
            properties = PopupProperties(),
        ) {
            countries.forEach { country ->
                DropdownMenuItem(
                    text = { Text(text = "${country.name} (${country.dialCode})") },
                    onClick = {
                        onCountrySelected(country)
                        onDismiss()
                    },
                )
            }
        }
    }
}

/**
 * Stateless date input: it shows textInput and forwards each accepted edit through onTextChange,
 * so the caller must pass the new text back. onDateChange fires only when the whole input parses,
 * so partial input such as the first few digits reports nothing.
 */
@Composable
fun dateField(
    onDateChange: (String) -> Unit,
    textInput: String,
    onTextChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    state: DateState?,
    formatter: DateTimeFormatter = DateFormatters.DEFAULT,
    enabled: Boolean = false,
    maxLength: Int? = null,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = AppTheme.inputBackground,
        border = BorderStroke(1.dp, AppTheme.border),
    ) {
        BasicTextField(
            value = textInput,
            onValueChange = { input ->
                if (maxLength == null || input.length <= maxLength) {
                    onTextChange(input)
                    // Report the date only once the text parses with the formatter.
                    runCatching { LocalDate.parse(input, formatter) }.getOrNull()?.let {
                        // The parsed date is reported in the formatter's output form, not as the
                        // raw typed text.
                        onDateChange(formatter.format(it))
                    }
                }
            },
            singleLine = true,
            decorationBox = { innerTextField ->
                Box {
                    if (textInput.isEmpty()) {
                        Text(text = placeholder)
                    }
                    innerTextField()
                }
            },
        )
    }
}

/**
 * Horizontal snapping picker with arrows. The index parameter sets the initial scroll, the arrow
 * targets and the descriptions. The item centred when scrolling stops goes out through
 * onIndexSelected, so the caller must pass the new index back. index must lie within contentList
 * because contentList[index] is read directly.
 */
@Composable
fun indexedOptionRow(
    contentList: ImmutableList<String>,
    index: Int,
    modifier: Modifier,
    selectedColor: Color = AppTheme.surface,
    unselectedColor: Color = AppTheme.textSecondary,
    indicatorColor: Color = AppTheme.textPrimary,
    onIndexSelected: (Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val view = LocalView.current
    val listState = rememberLazyListState()
    // Snaps to the centre, so a settled list lines up with centeredIndex below.
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState, snapPosition = SnapPosition.Center)
    // Index of the item nearest to the middle of the viewport.
    val centeredIndex = remember {
        // Picks the visible item whose midpoint is closest to the viewport centre. With width 300
        // (centre 150), an item at offset 120 and size 80 (midpoint 160, distance 10) beats one at
        // offset 40 and size 80 (midpoint 80, distance 70). The result is null when no items are
        // visible.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val center = layoutInfo.viewportSize.width / 2
            layoutInfo.visibleItemsInfo
                .minByOrNull { abs(it.offset + it.size / 2 - center) }
                ?.index
        }
    }
    // Lets the long-running collector compare against the latest index without restarting the
    // effect.
    val currentIndex = rememberUpdatedState(index)
    // The first scroll centres the given index. After that, each time scrolling stops, including
    // after arrow scrolls, the centred item is reported if it differs from index and is in range.
    // snapshotFlow emits the current false value first, so a check also runs right after the
    // initial scroll and does nothing when the centred item equals index.
    LaunchedEffect(listState) {
        scrollToItem(listState, index)
        snapshotFlow { listState.isScrollInProgress }
            .filter { !it }
            .collect {
                val selected = centeredIndex.value
                if (selected != null && selected != currentIndex.value && selected in contentList.indices) {
                    onIndexSelected(selected)
                }
            }
    }
    // drop(1) skips the starting value, so the tick fires only when firstVisibleItemIndex changes.
    // That index is the leftmost item, not the centred one.
    LaunchedEffect(Unit) {
        snapshotFlow { listState.firstVisibleItemIndex }
            .drop(1)
            .collect { view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK) }
    }
    // White at both edges, fading to textPrimary at the midpoint, so the underline is strongest
    // under the centred item.
    val indicatorBrush = Brush.horizontalGradient(
        0f to Color.White,
        0.5f to AppTheme.textPrimary,
        0.5f to AppTheme.textPrimary,
        1f to Color.White,
    )
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        val previousDescription = stringResource(2131887097, contentList[index])
        PreviousArrowButton(
            modifier = Modifier.semantics { contentDescription = previousDescription },
            tint = Color.Unspecified,
            onClick = {
                if (index > 0) {
                    // The arrow only scrolls. The new selection is reported by the scroll-stop
                    // collector once the scroll settles.
                    coroutineScope.launch { scrollToItem(listState, index - 1) }
                }
            },
        )
        Spacer(Modifier.width(8.dp))
        Box(Modifier.weight(1f)) {
            LazyRow(
                modifier = Modifier.fillMaxWidth().background(selectedColor),
                state = listState,
                flingBehavior = flingBehavior,
            ) {
                // Colour follows centeredIndex, not index, so the highlight moves during scrolling
                // before the parent is told.
                itemsIndexed(contentList) { position, item ->
                    Text(
                        text = item,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        color = if (position == centeredIndex.value) indicatorColor else unselectedColor,
                    )
                }
            }
            // A 2dp underline drawn over the bottom edge of the row.
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(indicatorBrush),
            )
        }
        Spacer(Modifier.width(8.dp))
        val nextDescription = stringResource(2131887705, contentList[index])
        NextArrowButton(
            modifier = Modifier.semantics { contentDescription = nextDescription },
            onClick = {
                if (index < contentList.lastIndex) {
                    // Bounded by lastIndex, so the arrow does nothing on the last item.
                    coroutineScope.launch { scrollToItem(listState, index + 1) }
                }
            },
        )
    }
}

/**
 * Fixed-size rounded placeholder filled with textPrimary at 6% alpha and with no content.
 */
@Composable
fun tintedBackground(
    size: DpSize,
    modifier: Modifier,
) {
    Surface(
        modifier = modifier.size(size.width, size.height),
        shape = AppShapes.small,
        color = AppTheme.textPrimary.copy(alpha = 0.06f),
        content = {},
    )
}

/**
 * Amount input that keeps its own TextFieldValue, seeded from textInput with the caret at the end.
 * After each text change it reports the text and its value in cents, and enabled decides whether a
 * decimal part is allowed.
 */
@Composable
fun amountField(
    onAmountInCentsChange: (Int?) -> Unit,
    textInput: String,
    onTextChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier,
    enabled: Boolean = false,
    maxLength: Int = 5,
    maxLinesHint: Int? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    val textFieldValue = remember {
        mutableStateOf(TextFieldValue(text = textInput, selection = TextRange(textInput.length)))
    }
    // Keyed on the text only, so caret moves do not report again. It also runs on first
    // composition with the seeded text.
    LaunchedEffect(textFieldValue.value.text) {
        onTextChange(textFieldValue.value.text)
        onAmountInCentsChange(parseAmountInCents(textFieldValue.value.text, enabled))
    }
    val hasDecimalPoint = remember { mutableStateOf(textInput.contains('.')) }
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = AppTheme.inputBackground,
        border = BorderStroke(1.dp, AppTheme.border),
    ) {
        BasicTextField(
            value = textFieldValue.value,
            onValueChange = { value ->
                val points = value.text.count { it == '.' }
                // A decimal point is only accepted when decimals are allowed.
                if (value.text.substringBefore('.').length <= maxLength && (points == 0 || (enabled && points == 1))) {
                    // Example with maxLength 5: "12345.67" is accepted only when enabled is true,
                    // "123456" is rejected, and "1.2" with enabled false is rejected. A rejected
                    // edit keeps the previous value and selection.
                    textFieldValue.value = value
                    hasDecimalPoint.value = points == 1
                }
            },
            modifier = Modifier.focusRequester(focusRequester),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box {
                    if (textFieldValue.value.text.isEmpty()) {
                        Text(text = placeholder)
                    }
                    innerTextField()
                }
            },
        )
    }
}

/**
 * Radio-style mark. When enabled it draws an outer ring in color (or primary) with a 10dp filled
 * dot. When disabled it draws a white outer ring with an 18dp inner ring in color (or outline).
 */
@Composable
fun indicatorBar(
    enabled: Boolean,
    color: Color?,
) {
    val outerColor = if (enabled) color ?: AppTheme.primary else Color.White
    Box(
        Modifier.size(20.dp).border(1.5.dp, outerColor, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (enabled) {
            Box(Modifier.size(10.dp).background(color ?: AppTheme.primary, CircleShape))
        } else {
            Box(Modifier.size(18.dp).border(1.5.dp, color ?: AppTheme.outline, CircleShape))
        }
    }
}

/**
 * Field showing the chosen label or the placeholder, backed by two parallel lists.
 * optionsInDropdown supplies the shown labels, and the value at the same position in
 * optionsForSelection is reported, falling back to the label when that list is shorter.
 */
@Composable
fun dropdownField(
    optionsInDropdown: ImmutableList<String>,
    optionsForSelection: ImmutableList<String>,
    placeHolder: String,
    onOptionSelected: (String) -> Unit,
    modifier: Modifier,
    selected: String = "",
    expanded: Boolean,
    onClick: (() -> Unit)?,
) {
    val menuExpanded = remember { mutableStateOf(false) }
    // selected seeds the label only once, so later changes to selected do not update it.
    val selectedOption = remember { mutableStateOf(selected) }
    // The effect starts when this branch enters composition with expanded true. It runs again only
    // if expanded turns false and then true again.
    if (expanded) {
        LaunchedEffect(Unit) {
            menuExpanded.value = true
            onClick?.invoke()
        }
    }
    Box(modifier) {
        Column(Modifier.heightIn(min = 44.dp)) {
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = AppTheme.inputBackground,
                border = BorderStroke(1.dp, AppTheme.border),
            ) {
                Text(
                    text = selectedOption.value.ifEmpty { placeHolder },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { menuExpanded.value = true }
                        .padding(16.dp),
                )
            }
        }
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false },
            modifier = Modifier.background(AppTheme.inputBackground, RectangleShape),
        ) {
            // With labels ["Checking", "Savings"] and values ["CHK"], picking Checking reports
            // "CHK" and picking Savings reports "Savings". The shown label is always the label
            // itself.
            optionsInDropdown.forEachIndexed { position, option ->
                DropdownMenuItem(
                    text = { Text(text = option) },
                    onClick = {
                        selectedOption.value = option
                        onOptionSelected(optionsForSelection.getOrElse(position) { option })
                        menuExpanded.value = false
                    },
                )
            }
        }
    }
}

/**
 * If the item is already laid out, one jump applies the centring offset. Otherwise an animated
 * scroll brings the item into view, the layout is read again, and a second jump centres it. If the
 * item is still not visible after the animation, the list stays where animateScrollToItem left it.
 */
suspend fun scrollToItem(listState: LazyListState, index: Int) {
    // Centre the item right away when it is laid out; otherwise bring it into view first.
    val offset = orCreate(listState.layoutInfo, index)
    if (offset != null) {
        listState.scrollToItem(index, offset)
        return
    }
    listState.animateScrollToItem(index)
    val centeredOffset = orCreate(listState.layoutInfo, index) ?: return
    listState.scrollToItem(index, centeredOffset)
}

/**
 * Converts typed text to whole cents. Blank text gives null. "3.999" gives 100 + 300 = 400, ".5"
 * gives 50 because the empty whole part counts as 0, and "7." gives 700 because "0." parses as
 * 0.0.
 */
fun parseAmountInCents(text: String, allowDecimals: Boolean): Int? {
    if (text.isBlank()) {
        return null
    }
    if (allowDecimals && text.contains('.')) {
        val whole = text.substringBefore('.')
        val fraction = ("0." + text.substringAfter('.', text)).toDoubleOrNull() ?: 0.0
        // The fraction is rounded to the nearest cent and added to the whole part times 100.
        // "12.5" gives 50 + 1200 = 1250.
        return (fraction * 100).roundToInt() + (whole.toIntOrNull() ?: 0) * 100
    }
    // Reached when there is no point or decimals are off, so text that is not an Int gives
    // null. A 5-digit cap keeps the product within Int: 99999 × 100 = 9,999,900.
    return text.toIntOrNull()?.times(100)
}

/** Scroll offset that centres the visible item at [index], or null when it is not visible. */
fun orCreate(layoutInfo: LazyListLayoutInfo, index: Int): Int? {
    // Only visible items count, and the item's current position is not used, only its size.
    val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return null
    // Viewport 300 with no padding and an item of size 100 gives -(300 - 0 - 0 - 100) / 2 = -100.
    // Integer division truncates an odd remainder toward zero.
    return -(layoutInfo.viewportSize.width - layoutInfo.beforeContentPadding - layoutInfo.afterContentPadding - item.size) / 2
}

/**
 * Removes every leading '1', not just one: "11555" becomes "555". The result is a new
 * TextFieldValue with the caret at the end and no composition range.
 */
fun stripLeadingOnes(value: TextFieldValue): TextFieldValue {
    val text = value.text.trimStart('1')
    return TextFieldValue(text = text, selection = TextRange(text.length))
}
