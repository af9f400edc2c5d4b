/*
 * Holds the ACH copy screen's state: the card account's ACH details, its bank partner, optional
 * login portal fields, and flags for back navigation, the secondary button and the flow.
 */
package com.alleria.wallet.directdeposit.impl.achcopy

import account.model.AccountNumberButtonState
import app.coordinator.StateHolder
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so the whole state can be saved in a Bundle.
 */
@Parcelize
data class DirectDepositAchCopyStateHolder(
    @JvmField
    val cardAccountAch: Ach,
    @JvmField
    val showBack: Boolean,
    @JvmField
    val isLocationlessFlow: Boolean,
    @JvmField
    val accountButtonState: AccountNumberButtonState,
    @JvmField
    val hasLogin: Boolean,
    @JvmField
    val loginPortalUrl: String?,
    @JvmField
    val portalName: String?,
    @JvmField
    val showSecondaryButton: Boolean,
    @JvmField
    val bankPartner: BankPartner
) : StateHolder
