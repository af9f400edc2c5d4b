/*
 * Builds the Compose UI for the notification controls screen. ControlsScreen casts the incoming
 * ViewState and hands it, with the action callback, to ScreenContentLambda. ActionRow turns a
 * NotificationSettingsContent into InfoText followed by a card of SettingRow items. Each row's
 * switch reports its new value upward, and ActionRow wraps that value into a
 * HandleNotificationSettingChange for onAction. Nothing here holds state, so a switch only moves
 * once the caller supplies content with the changed enabled flag.
 */
package com.alleria.account.velvinex.impl.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.coordinator.ViewState
import com.alleria.account.velvinex.impl.NotificationSetting
import com.alleria.account.velvinex.impl.R

/** The notification controls screen (VelviNex) and its parts. */
object VelviNexComponents {

    /** The whole screen for [uiModel]: the header, then the settings once they are loaded. */
    @Composable
    fun ControlsScreen(
        uiModel: ViewState,
        onAction: (VelviNexAction) -> Unit,
    ) {
        // The `as` cast throws ClassCastException for any other ViewState, so callers must only
        // pass a VelviNexUiModel here.
        ScreenContentLambda(state = uiModel as VelviNexUiModel, onAction = onAction)
    }

    /** The screen title with the close button, which sends HandleCloseClick. */
    @Composable
    fun Header(onCloseClick: () -> Unit) {
        // The close button comes before the title, and both are centred vertically in a full-width
        // row with small outer padding.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onCloseClick) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            Text(
                text = stringResource(R.string.notification_controls_title),
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }

    /**
     * One row per setting, in the order of the content's settings, under the explanation text. The
     * checked value always comes from the setting's enabled flag; a tap only sends
     * HandleNotificationSettingChange with that setting's key and the new value.
     */
    @Composable
    fun ActionRow(
        state: NotificationSettingsContent,
        onAction: (VelviNexAction) -> Unit,
    ) {
        @Suppress("UNCHECKED_CAST")
        val settings = (state.notificationSettings as List<NotificationSetting?>).filterNotNull()
        Column {
            InfoText()
            Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                LazyColumn {
                    // No item key is given, so rows are tracked by position in the list rather
                    // than by setting key.
                    items(settings) { setting ->
                        SettingRow(
                            title = stringResource(setting.titleResId),
                            explanation = stringResource(setting.descriptionResId),
                            onCheckedChange = { enabled ->
                                onAction(HandleNotificationSettingChange(key = setting.key, enabled = enabled))
                            },
                            checked = setting.enabled,
                        )
                    }
                }
            }
        }
    }

    /**
     * A stateless row: the switch shows `checked` exactly as passed and only forwards taps through
     * onCheckedChange. The caller must therefore feed back a new checked value for the switch to
     * change position.
     */
    @Composable
    fun SettingRow(
        title: String,
        explanation: String,
        onCheckedChange: (Boolean) -> Unit,
        checked: Boolean,
    ) {
        // The text column takes the remaining width through weight(1f), so a long title or
        // explanation wraps instead of pushing the switch out of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Title and explanation are read out by accessibility services as one element.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .weight(1f)
                    .semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Center,
            ) {
                // The title uses titleMedium, and the explanation below uses bodyMedium with 4dp
                // top spacing, both aligned to the start.
                Text(
                    text = title,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = explanation,
                    modifier = Modifier.padding(top = 4.dp),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // The switch sits outside the merged-semantics column, so accessibility services keep
            // it as its own toggleable element next to the combined text.
            Switch(
                checked = checked,
                onCheckedChange = { enabled ->
                    onCheckedChange.invoke(enabled)
                },
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            )
        }
    }

    /** The notification controls body text above the settings. */
    @Composable
    fun InfoText() {
        // The horizontal padding matches the card's 16dp horizontal inset, so the text lines up
        // with the settings card below it.
        Text(
            text = stringResource(R.string.notification_controls_body),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Start,
        )
    }
}
