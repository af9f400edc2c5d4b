package app.citysearch

import android.webkit.WebView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.codeinput.PasscodeState
import app.passcode.HandleForgotPasscodeClick
import app.ui.components.renderComposed
import app.ui2.CardControlsComposables
import app.ui2.CardStatusSection
import app.ui2.CardSwitchRow
import app.ui3.TextButtonComponents
import com.alleria.wallet.card.impl.cardcontrols.CardControlsViewState
import kotlinx.collections.immutable.ImmutableList

// The parts ScreenContentLambda calls in compiled form (explicit composer, changed flags, defaults
// mask) for its search field (kind 0), passcode entry (kind 2), code entry (kind 3) and card
// controls (kind 4) contents; each hands on to a composable.

/** The search field's screen state (kind 0): the city search view state. */
typealias SearchScreenState = CitySearchViewState

/** The city suggestions the search field offers (kind 0). */
internal val CitySearchViewState.suggestions: ImmutableList<*> get() = cities

/** The code field's placement in its column (kind 3): centred horizontally. */
internal fun ColumnScope.a(modifier: Modifier): Modifier = with(this) { modifier.align(Alignment.CenterHorizontally) }

/** The Verify flow's text button of the passcode content (kind 2): "Forgot passcode". */
internal class PasscodeButtonClick(private val onAction: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onAction(HandleForgotPasscodeClick)
}

/** The lock row's label of the card controls (kind 4) switches with the card's lock state. */
internal val CardControlsViewState.showClose: Boolean get() = isCardLocked

/** The passcode content's action text button (kind 2): TextButtonComponents.TextButton. */
internal fun TextButtonComponents.actionTextButton(
    text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
    textColorRes: Int?, showTrailingIcon: Boolean, showLeadingIcon: Boolean, trailingIconRes: Int?, raw: Boolean,
    composer: Composer, changed: Int, defaults: Int,
) = TextButton(text, onClick, modifier, enabled, contentPadding, textColorRes, showTrailingIcon, showLeadingIcon, trailingIconRes, raw, composer, changed, defaults)

/** The card details web view of the card controls (kind 4); the web view loads its own page. */
@Suppress("UNUSED_PARAMETER")
internal fun CardControlsComposables.cardDetails(
    theme: Any?, programShortCode: String, cardId: String?, html: String, view: WebView, onAction: (Any?) -> Unit,
    composer: Composer, changed: Int,
) = renderComposed(composer) {
    AndroidView(factory = { view }, modifier = Modifier.fillMaxWidth().height(240.dp))
}

/** The lock switch row above the actions (kind 4). */
internal fun CardControlsComposables.controlsHeader(viewState: CardControlsViewState, onAction: (Any?) -> Unit, composer: Composer, changed: Int) =
    CardSwitchRow(viewState, onAction, composer, changed)

/** The status section under the actions (kind 4). */
internal fun CardControlsComposables.controlsFooter(viewState: CardControlsViewState, onAction: (Any?) -> Unit, composer: Composer, changed: Int) =
    CardStatusSection(viewState, onAction, composer, changed)

/** The passcode field (kind 2): a masked number field; each edit reports the entry's PasscodeState. */
internal object PasscodeFieldParts {
    @Suppress("UNUSED_PARAMETER")
    fun passcodeField(
        value: PasscodeState, onChange: Function1<Any?, Unit>, modifier: Modifier, textColor: Long?,
        keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, composer: Composer, changed: Int,
    ) = renderComposed(composer) {
        val text = remember { mutableStateOf((value as? app.codeinput.ValidPasscode)?.passcode.orEmpty()) }
        BasicTextField(
            value = text.value,
            onValueChange = { typed ->
                text.value = typed.filter { it.isDigit() }.take(PasscodeState.PASSCODE_LENGTH)
                onChange(PasscodeState.of(text.value))
            },
            modifier = modifier,
            textStyle = TextStyle(color = textColor?.let { Color(it.toULong()) } ?: Color.Unspecified),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
        )
    }
}

/** The search field (kind 0): the text, its hint, a clear button while it holds text. */
internal object CitySearchField {
    @Suppress("UNUSED_PARAMETER")
    fun searchField(
        value: TextFieldValue, onValueChange: Function1<Any?, Unit>, hintRes: Int, onClear: Function0<Unit>, modifier: Modifier,
        p5: Int, p6: Int, keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, p9: Any?, p10: Any?,
        singleLine: Boolean, p12: Boolean, p13: Boolean, p14: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = renderComposed(composer) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = modifier,
            label = { Text(stringResource(hintRes)) },
            trailingIcon = if (value.text.isEmpty()) null else {
                { IconButton(onClick = { onClear() }) { Icon(Icons.Filled.Clear, contentDescription = null) } }
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
        )
    }
}

/**
 * The suggestions under the search field (kind 0): a progress line while they load, then one row per
 * city while the field holds text; a tap reports the city through [onCityClick].
 */
@Suppress("UNUSED_PARAMETER")
internal fun CitySearchScreenSearchAction(
    isLoading: Boolean, hasQuery: Boolean, cities: ImmutableList<*>, onCityClick: Function1<Any?, Unit>, composer: Composer, changed: Int,
) = renderComposed(composer) {
    if (isLoading) LinearProgressIndicator(Modifier.fillMaxWidth().padding(horizontal = 16.dp))
    if (hasQuery) {
        cities.forEach { city ->
            Text(
                text = city.toString(),
                modifier = Modifier.fillMaxWidth().clickable { onCityClick(city.toString()) }.padding(16.dp),
            )
            HorizontalDivider()
        }
    }
}
