/*
 * Renders the organization search step and turns each user input into an OrganizationSearchAction
 * passed to handleAction; nothing here changes viewState directly. OrganizationSearchScreen wraps
 * the content in a Scaffold. OrganizationSearchContent lays out the nav bar, an optional
 * description, the search field and the results. SearchField and OrganizationRow draw one row per
 * organization. The typed text is kept locally and reported on each edit. Focus flows both ways:
 * the view state can request it, and each focus change is reported back.
 */
package app.onboarding.orgsearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.designsystem.BodyText
import app.designsystem.ListColumn
import app.designsystem.OrganizationLogo
import app.designsystem.SearchTextField
import app.designsystem.TitleText
import app.header.SectionHeader
import app.icons.ChevronIcon
import app.ime.KeyboardState
import app.keyboard.rememberKeyboardState
import app.modifiers.clickableItem
import app.screen.Scaffold
import app.screen.SignupLogoWithStatusBar
import app.screen.SignupNavBarCompat
import app.screen.SkipButton
import com.alleria.models.api.organizations.Organization

@Composable
fun OrganizationSearchScreen(
    viewState: OrganizationSearchViewState,
    handleAction: (OrganizationSearchAction) -> Unit
) {
    Scaffold(
        content = {
            OrganizationSearchContent(
                viewState = viewState,
                handleAction = handleAction
            )
        }
    )
}

@Composable
fun OrganizationSearchContent(
    viewState: OrganizationSearchViewState,
    handleAction: (OrganizationSearchAction) -> Unit
) {
    // The field's text lives only here and starts empty; viewState.searchQuery is not read, so the
    // text survives recomposition but reaches the rest of the app only through
    // HandleSearchValueChange.
    var searchState by remember { mutableStateOf(TextFieldValue()) }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same requester stays attached to the search field's modifier across
    // recompositions; requestFocus acts only on the field it is attached to.
    val focusRequester = remember { FocusRequester() }
    val keyboardState = rememberKeyboardState()

    // Drop the search field's focus once the keyboard is gone
    LaunchedEffect(keyboardState.value) {
        if (keyboardState.value == KeyboardState.Hidden) {
            focusManager.clearFocus()
        }
    }

    // The effect is keyed on the flag, so it reruns only when the value changes; a flag that stays
    // true does not request focus again after the user leaves the field.
    LaunchedEffect(viewState.isSearchBarRequestingFocus) {
        if (viewState.isSearchBarRequestingFocus) {
            focusRequester.requestFocus()
        }
    }

    Column(
        modifier = g0.c_2.i(g0.c_2.m(Modifier.fillMaxSize()))
    ) {
        // A non-null parentOrgName marks the child-organization variant: it hides the description,
        // picks the child placeholder, and is passed along when the screen is closed.
        val isChildOrganizationScreen = viewState.parentOrgName != null
        val skipContent: @Composable () -> Unit = {
            SkipButton {
                handleAction(OrganizationSearchAction.Skip)
            }
        }
        // Each takeIf yields null when its flag is false, so the nav bar receives null instead of
        // that callback.
        SignupNavBarCompat(
            logoContent = {
                SignupLogoWithStatusBar()
            },
            paddingModifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            onBack = { handleAction(OrganizationSearchAction.GoBack) }
                .takeIf {
                    viewState.showBack
                },
            onClose = { handleAction(OrganizationSearchAction.GoBackToChooseLogin(isChildOrganizationScreen)) }
                .takeIf {
                    viewState.showClose
                },
            onSkip = skipContent.takeIf {
                viewState.showSkip
            }
        )

        // The description and its spacer appear only on the top-level screen, so the child screen
        // starts the search field right under the nav bar.
        if (!isChildOrganizationScreen) {
            Spacer(modifier = Modifier.height(24.dp))
            BodyText(
                text = stringResource(R.string.screen_org_picker_description_text),
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
        // -- Search Field --
        SearchTextField(
            value = searchState,
            onValueChange = {
                searchState = it
                handleAction(HandleSearchValueChange(it.text))
            },
            placeholderRes = when {
                // For example, parentOrgName = null gives the parent hint, and any non-null name
                // gives the child hint.
                !isChildOrganizationScreen -> R.string.screen_org_picker_parent_org_hint_text
                else -> R.string.screen_org_picker_child_org_hint_text
            },
            onClearClick = {
                searchState = TextFieldValue()
                handleAction(HandleSearchValueChange(""))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Reports both gaining and losing focus. The Done key and the keyboard-hidden
                    // effect both clear focus, so each of them also ends up sending false here.
                    handleAction(OrganizationSearchAction.SearchFocusChanged(it.isFocused))
                },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            )
        )

        Spacer(modifier = Modifier.height(16.dp))
        // Despite its name, this draws the results list and reads only viewState.organizations.
        // isLoading and canLoadMoreOrganizations are not used here.
        SearchField(
            viewState = viewState,
            handleAction = handleAction
        )
    }
}

@Composable
fun SearchField(
    viewState: OrganizationSearchViewState,
    handleAction: (OrganizationSearchAction) -> Unit
) {
    ListColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // One row per organization, in list order. An empty list shows no rows and no empty-state
        // message.
        items(viewState.organizations) { org ->
            OrganizationRow(
                organization = org,
                handleAction = handleAction
            )
        }
    }
}

@Composable
fun OrganizationRow(
    organization: Organization,
    handleAction: (OrganizationSearchAction) -> Unit
) {
    // The whole 54dp row is the click target, and each tap sends SelectOrganization with this
    // row's organization.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .clickableItem(
                onClick = {
                    handleAction(
                        OrganizationSearchAction.SelectOrganization(
                            organization = organization
                        )
                    )
                }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OrganizationLogo(
            organization = organization,
            modifier = Modifier.padding(start = 16.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1 gives the name all width left after the logo, spacers and chevron, and the name
        // wraps to at most two lines, so the chevron stays at the end of the row.
        TitleText(
            text = organization.name,
            modifier = Modifier.weight(1.0f),
            maxLines = 2
        )
        Spacer(modifier = Modifier.width(16.dp))
        ChevronIcon(
            modifier = Modifier.padding(end = 16.dp)
        )
    }
}

/**
 * Only the chevron is clickable, and it is drawn only when onClick is not null; the title and
 * subtitle never respond to taps.
 */
@Composable
fun OrganizationSectionHeader(
    title: String,
    subtitle: String,
    onClick: (() -> Unit)? = null
) {
    // The spacer is emitted as a sibling before the header, so it takes effect only inside a
    // column-like parent of the caller.
    Spacer(modifier = Modifier.height(16.dp))
    SectionHeader(
        title = title,
        subtitle = subtitle,
        trailingContent = {
            if (onClick != null) {
                ChevronIcon(
                    modifier = Modifier.clickable(onClick = onClick)
                )
            }
        }
    )
}
