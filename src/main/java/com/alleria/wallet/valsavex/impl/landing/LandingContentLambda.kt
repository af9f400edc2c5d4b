/*
 * Serves as three composable slots of the landing screen, chosen by kind. It reads the button,
 * sheet and balance-card data from the shared view state, and sends user events out through
 * onAction by way of IndexedActionLambda.
 */
package com.alleria.wallet.valsavex.impl.landing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.ButtonComponent

/**
 * Composable content bodies of the EBT cash landing screen.
 * [kind] selects the body: 0 and the default receive a nullable index,
 * 1 receives the bottom sheet's column scope.
 */
class LandingContentLambda(
    @JvmField val state: ValsaVexLandingViewState,
    @JvmField val onAction: (ValsaVexLandingAction) -> Unit,
    @JvmField val kind: Int,
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scopeOrActionValue: Any?) {
        when (kind) {
            0 -> {
                // The slot argument is cast to Int?, so a non-integer argument throws. remember is
                // keyed on the value and onAction, so the click handler is rebuilt only when one
                // of them changes.
                val actionValue = scopeOrActionValue as Int?
                ButtonComponent(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .padding(horizontal = 16.dp),
                    text = stringResource(state.button.textRes),
                    isEnabled = state.button.isEnabled,
                    onClicked = remember(actionValue, onAction) { IndexedActionLambda(actionValue, onAction, 0) },
                )
            }
            1 -> {
                val sheetContentId = state.sheetContentId
                // With no sheetContentId the sheet body draws nothing.
                if (sheetContentId != null) {
                    ValsaVexInfoSheetContent(sheetContentId, onAction)
                }
            }
            else -> {
                // BalanceCard gets true only when the value equals 3; for example null or 2 gives
                // false. Its handler uses IndexedActionLambda case 1, where the button uses case
                // 0.
                val actionValue = scopeOrActionValue as Int?
                BalanceCard(
                    state.balanceCardState,
                    actionValue == 3,
                    remember(actionValue, onAction) { IndexedActionLambda(actionValue, onAction, 1) },
                )
            }
        }
    }
}
