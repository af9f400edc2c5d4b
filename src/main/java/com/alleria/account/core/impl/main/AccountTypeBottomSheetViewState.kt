package com.alleria.account.core.impl.main

import app.coordinator.ViewState

// | 								  AccountTypeBottomSheet																|
data class AccountTypeBottomSheetViewState(
	val accountTypeDetails: AccountMainArguments,
	val showUpgradeButton: Boolean,
	val showUpgradeInReview: Boolean,
	val isRestrictedAccount: Boolean,
	val orgName: String,
): ViewState
