/*
 * Renders the address search UI in Compose: a text field whose every text change is sent as a
 * Search action, the returned address rows, a manual-entry row echoing the query, and a spinner
 * while loading. AddressSearchScreen reads all of this from AddressSearchViewState and reports
 * taps through a single actionHandler callback, wrapping each picked Address in an
 * AddressSuggestion. AddressSearchLayout is a separate layout driven by plain callbacks, listing
 * AddressSuggestionCard rows under a back and close bar. The text field keeps its own value
 * locally, so the view state only supplies autofocus and the results.
 */
package app.addresssearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.alleria.models.api.profile.Address
import com.alleria.models.api.profile.AddressSuggestion
import components.BranchTextField
import app.ui3.HintText
import app.ui3.StyledText
import designsystem.BranchListItem
import scaffold.BranchScaffold
import app.ui.icons.AppIcon as BranchIcon
import androidx.compose.foundation.clickable as branchClickable
import kotlinx.collections.immutable.ImmutableList
import ui.semantics.withReplaySensitive as privateContent
import app.theme.AppColors as BranchTheme

@Composable
fun AddressRow(
  suggestion: Address,
  onClick: () -> Unit
) {
  // title starts as addressLine1 and is replaced by the two-argument formatted resource only when
  // addressLine2 is non-null and non-empty; for example, addressLine2 = null or "" keeps
  // addressLine1 alone.
  var title = suggestion.addressLine1
  val addressLine2 = suggestion.addressLine2
  if (!addressLine2.isNullOrEmpty()) {
    title = stringResource(2131887833, title, addressLine2)
  }
  // A null state or zip becomes an empty string in the subtitle, while city is passed as it is.
  BranchListItem(
    iconRes = 2131231106,
    title = title,
    onClick = onClick,
    subtitle = stringResource(
      2131886501,
      suggestion.city,
      suggestion.state ?: "",
      suggestion.zip ?: ""
    ),
    iconTint = BranchTheme.iconTint,
    maxLines = 5
  )
}

@Composable
fun AddressSearchScreen(
  viewState: AddressSearchViewState,
  actionHandler: (Any) -> Unit
) {
  BranchScaffold {
    Column {
      SearchInputField(viewState, actionHandler)
      // Suggestions come first, in the order of addressItems, then the manual-entry row, then the
      // spinner at the bottom of the column. Each tap wraps the Address in an AddressSuggestion
      // with 0 as the first argument before sending SelectAddress.
      viewState.addressItems.forEach { address ->
        AddressRow(suggestion = address) {
          actionHandler.invoke(
            AddressSearchAction.SelectAddress(
              suggestion = AddressSuggestion(0, address)
            )
          )
        }
      }
      // searchValue is only non-empty after the view model has taken a non-blank search, so
      // clearing the field removes this row.
      if (viewState.searchValue.isNotEmpty()) {
        ManualAddressRow(userInput = viewState.searchValue) {
          actionHandler.invoke(
            AddressSearchAction.SelectEnterAddressManually
          )
        }
      }
      if (viewState.isLoading) {
        CircularProgressIndicator(
          Modifier
            .align(Alignment.CenterHorizontally)
            .padding(32.dp)
        )
      }
    }
  }
}

@Composable
fun SearchInputField(
  viewState: AddressSearchViewState,
  actionHandler: (Any) -> Unit
) {
  val focusManager = LocalFocusManager.current
  val keyboardController = LocalSoftwareKeyboardController.current
  val focusRequester = remember { FocusRequester() }
  // The text lives in local remembered state rather than in viewState; the view model learns of it
  // only through the Search actions sent below.
  var textFieldValue by remember { mutableStateOf(TextFieldValue()) }
  // The effect is keyed on the text alone, so cursor or selection moves do not resend it. It also
  // runs once on first composition with "", which the view model treats as a blank search and uses
  // to reset its state.
  LaunchedEffect(textFieldValue.text) {
    actionHandler.invoke(
      AddressSearchAction.Search(
        searchValue = textFieldValue.text
      )
    )
  }
  // Done only drops focus and hides the keyboard, and sends no search, because each text change
  // has already sent one. The trailing icon empties the text, which through the effect above sends
  // a blank Search that clears the results.
  BranchTextField(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp)
      .privateContent(),
    value = textFieldValue,
    autofocus = viewState.autofocus,
    keyboardOptions = KeyboardOptions(
      capitalization = KeyboardCapitalization.None, imeAction = ImeAction.Done
    ),
    keyboardActions = KeyboardActions(
      onDone = {
        focusManager.clearFocus()
        keyboardController?.hide()
      }
    ),
    onValueChange = {
      textFieldValue = it
    },
    onTrailingIconClicked = {
      textFieldValue = TextFieldValue()
      focusManager.clearFocus()
      keyboardController?.hide()
    },
    placeholder = 2131886843,
    focusRequester = focusRequester
  )
}

@Composable
fun ManualAddressRow(
  userInput: String,
  onClick: () -> Unit
) {
  BranchListItem(
    iconRes = 2131231127,
    title = userInput,
    onClick = onClick,
    subtitle = stringResource(2131886854),
    iconTint = BranchTheme.iconTint,
    maxLines = 5
  )
}

@Composable
fun AddressSuggestionCard(
  suggestion: AddressSuggestion,
  onClick: () -> Unit
) {
  // The whole row is one click target. The address Column takes the leftover width via weight(1f),
  // which pushes the zip Card and the image to the end.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .branchClickable(onClick = { onClick() }),
    verticalAlignment = Alignment.CenterVertically
  ) {
    val address = suggestion.address
    BranchIcon(
      iconRes = 2131231106,
      modifier = Modifier
        .padding(start = 16.dp, end = 8.dp)
        .padding(vertical = 16.dp),
      tint = BranchTheme.iconTint,
      contentDescription = address.addressLine1
    )
    Column(
      modifier = Modifier
        .weight(1f)
        .padding(vertical = 5.dp)
        .padding(start = 8.dp)
        .privateContent()
    ) {
      StyledText(
        text = address.addressLine1
      )
      // A null addressLine2 still renders a StyledText, with empty text; a non-null one is shown
      // with "..." appended.
      StyledText(
        text = address.addressLine2?.let { "$it..." } ?: ""
      )
      Spacer(Modifier.height(4.dp))
      HintText(
        text = stringResource(
          2131886501,
          address.city,
          address.state ?: "",
          address.zip ?: ""
        )
      )
    }
    Card(
      shape = RoundedCornerShape(4.dp),
      colors = CardDefaults.cardColors(containerColor = BranchTheme.cardBackground)
    ) {
      // The zip appears both in the hint line above and in this Card, as an empty string when it
      // is null.
      HintText(
        text = suggestion.address.zip ?: ""
      )
    }
    Spacer(Modifier.width(16.dp))
    Image(
      painter = painterResource(2131231022),
      contentDescription = address.addressLine1,
      modifier = Modifier.padding(end = 32.dp)
    )
  }
}

@Composable
fun AddressSearchLayout(
  selected: AddressSuggestion,
  addressRows: ImmutableList<AddressSuggestion>,
  onAddressItemClicked: (AddressSuggestion) -> Unit,
  onEnterManuallyClicked: () -> Unit,
  onBackClicked: () -> Unit,
  onCloseClicked: () -> Unit,
) {
  BranchScaffold {
    Column(
      modifier = Modifier
        .fillMaxSize()
    ) {
      Row(
        verticalAlignment = Alignment.CenterVertically, modifier = Modifier
          .fillMaxWidth()
          .padding(
            horizontal = 16.dp, vertical = 8.dp
          )
      ) {
        IconButton(onClick = onBackClicked) {
          Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // The weighted Spacer pushes the back button to the start and the close button to the end
        // of the bar.
        Spacer(Modifier.weight(1f))
        IconButton(onClick = onCloseClicked) {
          Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
      }
      // Each card in addressRows sends its own suggestion to onAddressItemClicked. The selected
      // card is always drawn last and calls onEnterManuallyClicked instead, with no argument.
      addressRows.forEach { suggestion ->
        AddressSuggestionCard(
          suggestion = suggestion, onClick = { onAddressItemClicked(suggestion) }
        )
      }
      AddressSuggestionCard(
        suggestion = selected, onClick = onEnterManuallyClicked
      )
    }
  }
}
