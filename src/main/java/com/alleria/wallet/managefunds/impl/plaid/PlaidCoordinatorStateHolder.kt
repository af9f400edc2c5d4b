/*
 * Parcelable coordinator state that holds the app's package and name, the flow input, and nullable
 * Link success, card account and last Plaid view name, which may not exist yet.
 */
package com.alleria.wallet.managefunds.impl.plaid

import com.alleria.models.api.wallet.CardAccount
import com.plaid.link.event.LinkEventViewName
import com.plaid.link.result.LinkSuccess
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput

@Parcelize
internal data class PlaidCoordinatorStateHolder(
    val packageName: String,
    val appName: String,
    val input: PlaidCoordinatorInput,
    val linkSuccess: LinkSuccess?,
    val cardAccount: CardAccount?,
    val previousPlaidViewName: LinkEventViewName?,
) : StateHolder
