package app.ui3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.codeinput.CodeInputState
import app.codeinput.PasscodeState
import app.codeinput.ValidPasscode
import app.theme.ThemePalette as PaletteAccess
import app.passcode.PasscodeEntryUiAction
import app.passcode.PasscodeBottomBar
import app.passcode.PasscodeContent
import app.passcode.PasscodeEntryViewState
import app.passcode.PasscodeLayout
import app.passcode.PasscodeOverlay
import app.passcode.PasscodeTopBar
import app.ui.buttons.containedButton
import app.ui.buttons.outlinedButton as secondaryButton
import scaffold.AppScaffold
import app.ui.layout.HeaderBar
import app.ui.layout.SystemBarsColor as SystemBarsStyle
import util.valueIf
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow.Verify

/*
 * The passcode entry screen pieces that stood in TextComponents.kt: they rest on the passcode
 * composables of app.passcode, while the text wrappers there rest on the theme alone.
 */

@Composable
fun ActionButton(
    enabled: Boolean,
    passcodeState: PasscodeState,
    onActionClick: () -> Unit
) {
    // The label follows passcode validity, and so does whether the button can be clicked. The
    // enabled parameter only picks contained or secondary styling, so a secondary button can still
    // be clickable when the passcode is valid.
    val isValid = passcodeState is ValidPasscode
    val text = if (isValid) stringResource(2131886592) else stringResource(2131886855)
    if (enabled) {
        containedButton(
            text = text,
            onClick = { onActionClick() },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = isValid
        )
    } else {
        secondaryButton(
            text = text,
            onClick = { onActionClick() },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = isValid
        )
    }
}

@Composable
fun ViewStateScreen(
    viewState: PasscodeEntryViewState,
    actionHandler: (PasscodeEntryUiAction) -> Unit
) {
    // The loading state swaps in the inverse background with light bar icons; otherwise dark icons
    // sit on the normal background. The same backgroundColor feeds both the system bars and the
    // scaffold container, so the two always match.
    val (backgroundColor, darkIcons) = if (viewState.isLoading) {
        PaletteAccess.inverseBackground to false
    } else {
        PaletteAccess.background to true
    }
    val context = LocalContext.current
    val view = LocalView.current
    // This is remembered so the input state survives recomposition. The same holder goes to both
    // content and bottomBar, so a change made in one is seen by the other. It starts as
    // CodeInputState(false).
    val inputState = remember { mutableStateOf(CodeInputState(false)) }
    // This runs on every composition, so the bar style follows isLoading as it changes.
    SystemBarsStyle(backgroundColor, darkIcons)

    AppScaffold(
        content = { PasscodeContent(viewState, inputState, context, view, actionHandler) },
        topBar = { PasscodeTopBar(viewState, actionHandler) },
        bottomBar = { PasscodeBottomBar(viewState, inputState, context, view, actionHandler) },
        overlay = { PasscodeOverlay(viewState) },
        containerColor = backgroundColor,
        contentWindowInsets = WindowInsets.systemBars
    )
}

@Composable
fun PasscodeField(
    mode: PasscodeLayout,
    isEnabledNow: Boolean,
    onValueChange: () -> Unit,
    onDone: () -> Unit
) {
    // The title only takes the string when the mode is Verify and isEnabledNow is false. The
    // highlight colour uses the opposite condition, so a title and a highlight colour are never
    // both requested.
    HeaderBar(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        title = valueIf(mode is Verify && !isEnabledNow, stringResource(2131887994)),
        onStartClick = onValueChange,
        onEndClick = onDone,
        titleColor = valueIf(isEnabledNow, PaletteAccess.highlight)
    )
}
