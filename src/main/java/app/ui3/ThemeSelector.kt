/*
 * Stateless rendering of the appearance choice. ThemeSelector wraps ThemeSelectorContent in
 * AppScaffold with a header bar, and both the back button and a picked row report through the same
 * callback as an AppearanceAction. The list builds one ThemeOption row per ThemeSetting entry and
 * marks a row selected by comparing it with state.currentThemeSetting. Nothing changes locally on
 * a tap, so a new selection shows only once the caller passes back an updated state.
 */
package app.ui3

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme2.AppearanceAction
import app.theme2.AppearanceState
import app.ui.layout.HeaderBar
import com.alleria.models.api.profile.ThemeSetting
import com.alleria.uberprocard.R
import scaffold.AppScaffold

/*
 * The appearance screen: the three theme settings as a radio list under a header with a back
 * button. Picking one reports AppearanceAction.ThemeSelected.
 */

/** The whole appearance screen. */
@Composable
fun ThemeSelector(state: AppearanceState, onThemeSelected: (AppearanceAction) -> Unit) {
    AppScaffold(
        topBar = {
            HeaderBar(
                title = stringResource(R.string.appearance_title),
                onStartClick = { onThemeSelected(AppearanceAction.BackClicked) },
            )
        },
        content = { ThemeSelectorContent(state, onThemeSelected) },
    )
}

/** The list of theme settings, the current one selected. */
@Composable
fun ThemeSelectorContent(state: AppearanceState, onThemeSelected: (AppearanceAction) -> Unit) {
    // selectableGroup gives the column the semantics of one group of radio items for accessibility
    // services.
    Column(Modifier.fillMaxWidth().selectableGroup().padding(vertical = 8.dp)) {
        // Rows follow the declaration order of ThemeSetting.entries. The when below is used as a
        // value, so it must cover every entry, and a new setting will not compile until it gets a
        // case here.
        ThemeSetting.entries.forEach { setting ->
            val (titleRes, descriptionRes) = when (setting) {
                ThemeSetting.SYSTEM -> R.string.appearance_system to R.string.appearance_system_description
                // A description of 0 means the row has no second line; ThemeOption tests for 0.
                ThemeSetting.LIGHT -> R.string.appearance_light to 0
                ThemeSetting.DARK -> R.string.appearance_dark to 0
            }
            // A row looks selected only when its setting equals the state's current one, so
            // exactly one row is selected while the state holds one of the listed settings.
            ThemeOption(titleRes, descriptionRes, setting == state.currentThemeSetting) {
                onThemeSelected(AppearanceAction.ThemeSelected(setting))
            }
        }
    }
}

/** One row of the list: a radio button, [titleRes] and, unless 0, [descriptionRes] below it. */
@Composable
fun ThemeOption(
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The whole row is the click target, so a tap on the text also selects. Because clickable
    // comes before padding, the touch area and ripple include the padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button takes no click of its own, which leaves the row as the only click
        // target and the only radio role in the semantics.
        RadioButton(selected = selected, onClick = null)
        Column(Modifier.padding(start = 16.dp)) {
            Text(stringResource(titleRes), style = MaterialTheme.typography.bodyLarge)
            // Android never issues 0 as a resource id, so it serves as "no description".
            // stringResource would fail on it.
            if (descriptionRes != 0) {
                Text(
                    stringResource(descriptionRes),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
