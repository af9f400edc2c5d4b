/*
 * Renders the account main screen from its view state and sends user actions to the callback.
 */
package com.alleria.account.core.impl.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui2.AccountContent

internal class AccountMainContent(
    private val state: AccountMainViewState,
    private val content: (AccountMainAction) -> Unit,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Variant 0 draws the full content. Any other value shows only the bottom sheet, or
        // nothing if its state is null.
        if (variant == 0) {
            AccountContent(state, content)
        } else {
            state.accountTypeBottomSheetViewState?.let {
                showAccountTypeBottomSheet(it, content)
            }
        }
    }
}
