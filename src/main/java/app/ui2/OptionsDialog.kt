package app.ui2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import app.ui.layout.HeaderBar
import kotlinx.collections.immutable.ImmutableList
import scaffold.AppScaffold

/**
 * 选项弹窗
 * A one-choice picker screen: [title] and [subHeading] above [options] (each a text and an icon
 * resource), and [buttonTitle] below; the button reports the picked option's index to
 * [onOptionSelected] and stays disabled until one is picked. The header has a close button
 * ([onClose]) and, when [onBack] is given, a back button.
 */
@Composable
fun OptionsDialog(
    title: String,
    options: ImmutableList<Pair<Int, Int>>,
    subHeading: String,
    buttonTitle: String,
    onClose: () -> Unit,
    onOptionSelected: (Int) -> Unit,
    onBack: (() -> Unit)? = null,
) {
    // 当前选中的选项，初始为空
    // Null means nothing is selected yet. Because it is remembered, the choice survives
    // recomposition.
    val selectedOption = remember { mutableStateOf<Int?>(null) }
    AppScaffold(
        topBar = { HeaderBar(onStartClick = onBack, onEndClick = onClose) },
        content = {
            Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
                Text(title, style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(8.dp))
                Text(subHeading, style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(16.dp))
                Column(Modifier.selectableGroup()) {
                    options.forEachIndexed { index, (textRes, iconRes) ->
                        OptionRow(textRes, iconRes, selectedOption.value == index) { selectedOption.value = index }
                    }
                }
            }
        },
        bottomBar = {
            PrimaryButton(
                text = buttonTitle,
                onClick = { selectedOption.value?.let(onOptionSelected) },
                modifier = Modifier.padding(16.dp),
                enabled = selectedOption.value != null,
            )
        },
    )
}

/** One option: its icon, its text and a radio button; the whole row selects it. */
@Composable
private fun OptionRow(@StringRes textRes: Int, @DrawableRes iconRes: Int, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = onClick, role = Role.RadioButton)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
        Text(
            stringResource(textRes),
            modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
        RadioButton(selected = selected, onClick = null)
    }
}
