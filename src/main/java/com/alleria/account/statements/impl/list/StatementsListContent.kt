/*
 * Draws the statements screen: a padded top bar with back and dispute actions above a full-size
 * box that shows the statement list for Content or a progress indicator for CardOrderState. User
 * actions leave through onEvent as StatementsListEvents values.
 */
package com.alleria.account.statements.impl.list

import com.alleria.account.statements.impl.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
internal fun StatementsListContent(
    onEvent: (StatementsListEvents) -> Unit,
    state: StatementsListEvents,
) {
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        // The top bar gets the whole state; back taps emit BackEvent, and the action slot decides
        // for itself whether to show the dispute link.
        InsetSpacer(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            topBar = {
                StatementsListBase(state = state)
            },
            onBackClick = { onEvent(StatementsListEvents.BackEvent) },
            actionButton = { StatementsListActionButton(state, onEvent) },
        )
        Box(modifier = Modifier.fillMaxSize()) {
            when (state) {
                is Content -> statementList(
                    contentState = state,
                    onEvent = onEvent,
                )

                is CardOrderState -> ProgressIndicator2()
            }
        }
    }
}

@Composable
internal fun StatementsListActionButton(
    state: StatementsListEvents,
    onEvent: (StatementsListEvents) -> Unit,
) {
    when (state) {
        is CardOrderState, is Content -> {
            // CardOrderState always gets the link because it is not Content; Content gets it only
            // outside single-year mode, so a single year's list never shows it.
            if (state !is Content || !state.isSingleYear) {
                TextButton2(
                    text = stringResource(R.string.statements_legal_dispute_link),
                    onClick = { onEvent(StatementsListEvents.DisputeStartEvent) },
                )
            }
        }

        else -> {}
    }
}
