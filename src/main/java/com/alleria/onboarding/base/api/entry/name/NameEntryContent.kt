/*
 * Draws the name entry screen in Compose and reports taps through two callbacks, keeping no state
 * except the two field texts. Each text lives in a remembered MutableState that its field reads
 * and its onValueChange writes. The Continue button reads both states to decide whether it is
 * enabled and what it sends.
 */
package com.alleria.onboarding.base.api.entry.name

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui3.TitleText

/**
 * The name entry screen: first and last name, back, and Continue once both are filled in (sent
 * trimmed).
 */
@Composable
fun NameEntryContent(
    onBackClick: () -> Unit,
    onContinueClick: (firstName: String, lastName: String) -> Unit,
) {
    // remember keeps the text only while this composition lives; it is not rememberSaveable, so
    // the fields start empty again whenever the composition is recreated.
    val firstName = remember { mutableStateOf("") }
    val lastName = remember { mutableStateOf("") }

    Column(modifier = Modifier.fillMaxSize().safeDrawingPadding()) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            TextButton(onClick = onBackClick) { Text(stringResource(R.string.name_entry_back)) }
        }
        // weight(1f) gives this column all the height left after the back row and the button,
        // which keeps Continue at the bottom.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            TitleText(text = stringResource(R.string.name_entry_title), modifier = Modifier.padding(top = 24.dp))
            OutlinedTextField(
                value = firstName.value,
                onValueChange = { firstName.value = it },
                singleLine = true,
                label = { Text(stringResource(R.string.name_entry_first_name)) },
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = lastName.value,
                onValueChange = { lastName.value = it },
                singleLine = true,
                label = { Text(stringResource(R.string.name_entry_last_name)) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // isNotBlank treats whitespace as empty: "  " in either field keeps the button disabled,
        // while " Ann " enables it and is sent as "Ann".
        Button(
            enabled = firstName.value.isNotBlank() && lastName.value.isNotBlank(),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            onClick = { onContinueClick(firstName.value.trim(), lastName.value.trim()) },
        ) {
            Text(stringResource(R.string.name_entry_continue))
        }
    }
}
