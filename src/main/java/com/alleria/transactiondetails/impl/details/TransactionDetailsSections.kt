package com.alleria.transactiondetails.impl.details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.AppTheme.Companion.mutedColor
import app.ui3.CaptionText

/**
 * The part of the header below AmountSection, from the view state alone: the pending/posted chip and
 * its caption, as TransactionHeader draws them (ViewModelAction's kind 0 re-runs it).
 */
@Composable
fun BottomSection(state: WalletTransactionDetailsViewState) {
    StatusChip(state.transaction.isPending)
    Spacer(modifier = Modifier.height(12.dp))
    CaptionText(
        text = stringResource(if (state.transaction.isPending) 2131887511 else 2131887598),
        color = AppTheme.mutedColor,
        textAlign = TextAlign.Center,
    )
}
