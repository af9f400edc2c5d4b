/*
 * Draws the workplaces screen in Compose: a scaffold holding a lazy list of workplace rows, an add
 * button in the top bar and a title header. Taps never change state here. Each tap becomes a
 * WorkplacesAction passed to actionHandler, so the caller owns all state and answers with a new
 * WorkplacesViewState. Each row shows an icon, the workplace name, an optional address and a
 * delete button that hands its Location back to the caller. A confirmation dialog with cancel and
 * OK buttons is also defined here.
 */
package com.alleria.account.core.impl.workplaces

import com.alleria.account.core.impl.R
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.alleria.models.api.location.Location
import app.ui.icons.AppIcon
import app.ui.layout.ScreenScaffold
import app.theme.AppColors
import app.ui3.DescriptionText
import app.ui3.TitleText

/**
 * Rows follow the order of viewState.workplaces. An empty list leaves the header and add button in
 * place over an empty list area. A delete tap sends HandleDeleteWorkplace with that row's
 * Location, and the add button sends ClickOnMileRoButton.
 */
@Composable
internal fun WorkplacesContent(viewState: WorkplacesViewState, actionHandler: (WorkplacesAction) -> Unit) {
    ScreenScaffold(
        // The list scrolls itself, so the scaffold must not wrap it in another scroll.
        scrollable = false,
        isLoading = viewState.isLoading,
        content = {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // No key is given, so each row is identified by its position in the list.
                items(items = viewState.workplaces) { workplace ->
                    WorkplaceItem(location = workplace) { actionHandler(HandleDeleteWorkplace(it)) }
                }
            }
        },
        topBar = {
            IconButton(onClick = { actionHandler(ClickOnMileRoButton) }) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
        },
        header = {
            TitleText(text = stringResource(viewState.ewaFeatureNameRes))
        }
    )
}

/**
 * The workplace row under the name ScreenContentLambda kind 18 calls, in compiled form: the
 * composer and changed flags are passed in, as a composable lambda takes them once compiled.
 */
internal object WorkplacesComposables {
    @Suppress("UNCHECKED_CAST", "FunctionName")
    fun LocationRow(location: Location, onDeleteClicked: (Location) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        val content: @Composable () -> Unit = { WorkplaceItem(location, onDeleteClicked) }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/**
 * onDeleteClicked receives the same Location the row was drawn from, so the handler needs no
 * lookup by index.
 */
@Composable
private fun WorkplaceItem(location: Location, onDeleteClicked: (Location) -> Unit) {
    // Rows are at least 76 dp tall and grow when the address adds a second line. SpaceBetween
    // keeps the delete button at the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 76.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the icon and text only the width left after the delete button, so long
        // text cannot push the button out of the row.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon gets 16 dp of space on each side and a 1 dp circular outline; its drawable
            // is passed as a raw resource id.
            AppIcon(
                2131231111,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .border(1.dp, AppColors.outline, CircleShape),
                tint = AppColors.iconTint
            )
            // mergeDescendants makes accessibility services read the name and address as one
            // element.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Center
            ) {
                TitleText(text = location.displayName)
                // A null, empty or whitespace-only address draws no second line, so such a row
                // shows the name alone, centred by the Column.
                if (!location.address.isNullOrBlank()) {
                    DescriptionText(text = location.address)
                }
            }
        }
        // stringResource is composable, so the label is read here: the semantics lambda below is
        // not a composable scope and cannot call it.
        val deleteDescription = stringResource(2131886660)
        IconButton(
            onClick = { onDeleteClicked(location) },
            modifier = Modifier
                .padding(end = 7.dp)
                .semantics { contentDescription = deleteDescription }
        ) {
            // The icon has no description of its own because the button already carries
            // deleteDescription, so the label is announced once.
            Icon(imageVector = Icons.Default.Delete, contentDescription = null)
        }
    }
}

/**
 * Cancel calls onDismiss and OK calls onConfirm, with labels from the platform's built-in strings.
 * Neither button hides the dialog itself, so the caller must stop composing it inside those
 * callbacks.
 */
@Composable
private fun ConfirmDialog(title: String, message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // The dialog can only be closed through its own buttons.
    Dialog(onDismissRequest = remember { {} }, properties = DialogProperties()) {
        Column {
            TitleText(text = title)
            DescriptionText(text = message)
            Row {
                TextButton(onClick = onDismiss) { Text(text = stringResource(android.R.string.cancel)) }
                TextButton(onClick = onConfirm) { Text(text = stringResource(android.R.string.ok)) }
            }
        }
    }
}
