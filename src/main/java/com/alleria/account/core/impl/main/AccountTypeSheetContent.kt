/*
 * Draws the account-type bottom sheet as one column: a link-text header from the string resolved
 * for mode, then one item per navigationKey pair, then the account-type content block, which
 * receives the view state's org name, restriction flag and the action callback.
 */
package com.alleria.account.core.impl.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.getStringRes
import ui.showAccountTypeContent
import ui.showAccountTypeItem
import app.ui3.LinkText

@Composable
fun showAccountTypeBottomSheet(viewState: AccountTypeBottomSheetViewState, onAction: (AccountMainAction) -> Unit) {
	
	with(viewState.accountTypeDetails) {

		Column(
			modifier = Modifier.padding(16.dp, 8.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {

			LinkText(text = getStringRes(mode))

			Spacer(Modifier.height(8.dp))

			// Each item gets 8dp above and 8dp below, so neighbouring items sit 16dp apart, and
			// the header's own 8dp spacer makes 16dp before the first item.
			navigationKey.forEach{

				Spacer(Modifier.height(8.dp))
				showAccountTypeItem(it.first, it.second)
				Spacer(Modifier.height(8.dp))

			}
			
			// With the last item's trailing 8dp, this leaves 32dp before the content block.
			Spacer(Modifier.height(24.dp))

			showAccountTypeContent(
				accountTypeDetails = viewState.accountTypeDetails,
				orgName = viewState.orgName,
				isRestrictedAccount = viewState.isRestrictedAccount,
				onAction = onAction
			)
		}
	}
	

}
