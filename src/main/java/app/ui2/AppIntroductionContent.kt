/*
 * Draws the name-on-card entry on an elevated surface with three slots. AppIntroductionContent
 * owns one remembered name state, which the body writes and the footer reads. Both also share the
 * same focus manager, so the keyboard's Done and the continue button each clear focus. Only the
 * footer passes the name out.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui.layout.ElevatedSurface
import app.ui.layout.HeaderBar
import com.alleria.uberprocard.R

/**
 * The name-on-card entry: a title, one text field for the name and a continue button that reports
 * the trimmed name; the button waits for a name that is not blank. The header has a back button
 * (when [onBackClicked] is given) and a close button.
 */
@Composable
fun AppIntroductionContent(
  onBackClicked: (() -> Unit)?,
  onCloseClicked: () -> Unit,
  onContinueClicked: (String) -> Unit
) {
  // The name is remembered across recompositions but is not saved state. If this composable leaves
  // composition and comes back, the typed name starts empty again.
  val selection = remember { mutableStateOf("") }
  // Read once here so that the body and the footer clear focus on the same manager.
  val focusManager = LocalFocusManager.current
  ElevatedSurface(
    content = {
      AppIntroductionBody(focusManager, selection)
    },
    header = {
      AppIntroductionTopBar(onBackClicked, onCloseClicked)
    },
    footer = {
      AppIntroductionBottomBar(selection, focusManager, onContinueClicked)
    }
  )
}

@Composable
private fun AppIntroductionTopBar(onBackClicked: (() -> Unit)?, onCloseClicked: () -> Unit) {
  // A null onBackClicked is passed unchanged to HeaderBar as its start action.
  HeaderBar(modifier = Modifier.fillMaxWidth(), onStartClick = onBackClicked, onEndClick = onCloseClicked)
}

@Composable
private fun AppIntroductionBody(focusManager: FocusManager, name: MutableState<String>) {
  Column(Modifier.padding(horizontal = 16.dp)) {
    Text(stringResource(R.string.card_name_entry_title), style = MaterialTheme.typography.headlineSmall)
    Spacer(Modifier.height(24.dp))
    // Done only clears focus, which closes the keyboard; it does not submit. Word capitalization
    // asks the keyboard to capitalise each word, and the user can still change that.
    OutlinedTextField(
      value = name.value,
      onValueChange = { name.value = it },
      modifier = Modifier.fillMaxWidth(),
      label = { Text(stringResource(R.string.card_name_entry_label)) },
      singleLine = true,
      keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Done),
      keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
    )
  }
}

@Composable
private fun AppIntroductionBottomBar(
  name: MutableState<String>,
  focusManager: FocusManager,
  onContinueClicked: (String) -> Unit,
) {
  // The button stays disabled while the name is blank or only spaces. The reported name is trimmed
  // at both ends and keeps its inner spaces: "  Card Holder " becomes "Card Holder".
  PrimaryButton(
    text = stringResource(R.string.continue_text),
    onClick = {
      focusManager.clearFocus()
      onContinueClicked(name.value.trim())
    },
    modifier = Modifier.padding(16.dp),
    enabled = name.value.isNotBlank(),
  )
}
