package com.alleria.account.statements.impl.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.StatementListContent
import com.alleria.account.statements.impl.R

/*
 * The pieces StatementsListContent (the list screen's event-based layout) is built from: the top
 * bar, its title, the list, the loading indicator and the text button.
 */

/**
 * The list's top bar: a back button, the [topBar] content (the title) taking the free width, and
 * the [actionButton] at the end.
 */
@Composable
internal fun InsetSpacer(
    modifier: Modifier,
    topBar: @Composable () -> Unit,
    onBackClick: () -> Unit,
    actionButton: @Composable () -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClick) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        Box(modifier = Modifier.weight(1f)) { topBar() }
        actionButton()
    }
}

/** The title of the statements list, whatever [state] it is in. */
@Composable
internal fun StatementsListBase(state: StatementsListEvents) {
    Text(text = stringResource(R.string.statements_list_title), style = MaterialTheme.typography.titleLarge)
}

/**
 * The statements of [contentState]: section labels, single statements and older years; a tap on
 * a statement or a year goes to [onEvent] as the click the view model handles.
 */
@Composable
internal fun statementList(contentState: Content, onEvent: (StatementsListEvents) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(contentState.statementCellElements) { cell ->
            when (cell) {
                is HeaderElement -> StatementListContent.statementLabel(cell)
                is StatementCellElement.StatementItemElement ->
                    StatementListContent.statementItem(cell) { onEvent(HandleStatementClick(cell, contentState.isBusiness)) }
                is StatementCellElement.StatementGroupElement ->
                    StatementListContent.statementGroup(cell) { onEvent(HandleStatementGroupClick(cell)) }
                else -> {}
            }
        }
    }
}

/** The loading indicator, centred in the space it is given. */
@Composable
internal fun ProgressIndicator2() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** A text button labelled [text]. */
@Composable
internal fun TextButton2(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(text = text) }
}
