/*
 * Action that carries the account-type details when the sheet's upgrade button is clicked.
 */
package com.alleria.account.core.impl.main

internal data class HandleAccountTypeSheetUpgradeClick(
	val accountTypeDetails: AccountMainArguments
) : AccountMainAction
