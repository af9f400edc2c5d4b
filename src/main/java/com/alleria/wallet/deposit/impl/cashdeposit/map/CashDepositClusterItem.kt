package com.alleria.wallet.deposit.impl.cashdeposit.map

import android.os.Parcelable
import com.alleria.models.api.mastercard.Merchant
import kotlinx.parcelize.Parcelize

/**
 * Every item exposes its merchant, so callers can read it without checking the item's kind.
 */
sealed class CashDepositClusterItem {

	abstract val merchant: Merchant

	@Parcelize
	data class SelectedMerchant(
		override val merchant: Merchant,
		val distanceString: String?,
	) : CashDepositClusterItem(), Parcelable

	@Parcelize
	data class UnselectedMerchant(
		override val merchant: Merchant,
	) : CashDepositClusterItem(), Parcelable
}
