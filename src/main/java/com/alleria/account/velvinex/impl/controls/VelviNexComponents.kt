package com.alleria.account.velvinex.impl.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alleria.account.velvinex.impl.R
import app.ui3.PlaceholderText
import app.ui3.PrimaryButton
import app.ui3.StatementCard
import app.ui3.StyledText
import app.ui.layout.ActionButton
import components.ScreenScaffold
import resources.textResource

/**
 * Shows the settings card only once data is loaded; while loading, the scaffold stays empty.
 */
@Composable
fun ScreenContent(
    viewState: VelviNexScreenState,
    actionHandler: (VelviNexAction) -> Unit,
) {
    ScreenScaffold {
        if (viewState is VelviNexLoadedState) {
            ActionBar(
                state = viewState,
                actionHandler = actionHandler,
            )
        }
    }
}

@Composable
fun ActionBar(
    state: VelviNexLoadedState,
    actionHandler: (VelviNexAction) -> Unit,
) {
    StatementCard(
        modifier = Modifier.padding(top = 12.dp),
    ) {
        // One row per setting, in the order of state.settings. The checked value always comes from
        // setting.isEnabled; a tap only sends ToggleChanged with that setting's key and the new
        // value.
        items(state.settings) { setting ->
            SettingRow(
                title = setting.title,
                explanation = setting.explanation,
                onCheckedChange = { enabled ->
                    actionHandler.invoke(
                        VelviNexAction.ToggleChanged(
                            key = setting.key,
                            enabled = enabled,
                        )
                    )
                },
                checked = setting.isEnabled,
            )
        }
    }
}

@Composable
fun SettingRow(
    title: String,
    explanation: String,
    onCheckedChange: (Boolean) -> Unit,
    checked: Boolean,
) {
    // The text column is weighted to take the width left after the toggle, so long text wraps
    // instead of crowding the toggle out.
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
            StyledText(
                text = title,
                textAlign = TextAlign.Start,
            )
            PlaceholderText(
                text = explanation,
                modifier = Modifier.padding(top = 4.dp),
                textAlign = TextAlign.Start,
            )
        }
        PrimaryButton(
            checked = checked,
            onCheckedChange = { enabled ->
                onCheckedChange.invoke(enabled)
            },
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        )
    }
}

/**
 * Full-width button with the notification controls body text; the caller decides what a click
 * does.
 */
@Composable
fun InfoText(onClick: () -> Unit) {
    ActionButton(
        text = textResource(R.string.notification_controls_body),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        onClick = onClick,
    )
}
