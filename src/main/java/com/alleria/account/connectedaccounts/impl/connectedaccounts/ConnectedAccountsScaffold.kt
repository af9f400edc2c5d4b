package com.alleria.account.connectedaccounts.impl.connectedaccounts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui3.ScreenHeadline

/** The connected-accounts screen's frame: top bar, list, bottom bar and its message (snackbar) slot. */
@Composable
internal fun ConnectedAccountsScaffold(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
    ) { innerPadding ->
        Box(Modifier.padding(innerPadding)) { content() }
    }
}

/** The screen's title bar (the screen title; system back is handled by the fragment). */
@Composable
internal fun ConnectedAccountsTopBar(onEvent: (ConnectedAccountsAction) -> Unit) {
    ScreenHeadline(
        text = stringResource(2131886577),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
    )
}

/** The screen's bottom bar: the screen has no bottom actions of its own, so it stays empty. */
@Composable
internal fun ConnectedAccountsBottomBar(onEvent: (ConnectedAccountsAction) -> Unit) {
}

/** The snackbar slot: the state's message when there is one, else [fallback]. */
internal fun snackbarContent(
    message: ConnectedAccountsNotice?,
    fallback: @Composable () -> Unit,
): @Composable () -> Unit = {
    if (message != null) {
        Snackbar(modifier = Modifier.padding(16.dp)) { Text(stringResource(message.textRes)) }
    } else {
        fallback()
    }
}
