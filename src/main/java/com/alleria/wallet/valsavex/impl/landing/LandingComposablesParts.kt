package com.alleria.wallet.valsavex.impl.landing

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.currentMist
import app.theme.currentSlate
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.wallet.valsavex.impl.R

/** The allocation of a usage (transfers or balance checks), as the usage summary shows it. */
internal val EbtCardAccount.EbtCardUsage.limit: Int get() = allocated

/** What is still free of a usage (allocated minus used). */
internal val EbtCardAccount.EbtCardUsage.free: Int get() = remaining

/**
 * The segmented usage ring of a usage row: [total] segments, the first [remaining] drawn over in
 * the second colour, with the defaults of the landing ring (LandingKt.LandingScreen: 4dp stroke,
 * 270 degrees, 10 degrees between segments, mist and slate).
 */
@Composable
fun UsageProgressIndicator(remaining: Int, total: Int, modifier: Modifier) {
    val track = currentMist()
    val fill = currentSlate()
    Canvas(modifier.padding(2.dp)) {
        ProgressRingDrawer(4.dp, 270f, total, 10f, remaining, track, fill)(this)
    }
}

/**
 * The buttons of the incomplete-transfer sheet: finishing the transfer (the landing's transfer
 * action) or closing the sheet.
 */
@Composable
fun IncompleteTransferActions(onAction: (ValsaVexLandingAction) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ActionCard(R.string.valsavex_landing_finish_transfer, true, onAction)
        TextButton(onClick = { onAction(ValsaVexLandingAction.OnTransferSheetDismissed) }) {
            Text(stringResource(R.string.valsavex_landing_not_now))
        }
    }
}

/**
 * The custom part of the tour's balance-check tooltip (stop 3): an icon and the balance-check
 * note on a rounded panel (the lambda LandingKt.composableLambda builds, TransactionDetailsComposables2
 * kind 2).
 */
val BalanceCheckTooltipContent: @Composable () -> Unit = {
    Box(
        Modifier
            .fillMaxWidth()
            .background(AppColors.cardBackground, RoundedCornerShape(16.dp)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(2131231073), contentDescription = null, tint = AppColors.iconTint)
            Spacer(Modifier.width(16.dp))
            Text(stringResource(2131886783), Modifier.fillMaxWidth())
        }
    }
}
