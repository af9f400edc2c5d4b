package com.alleria.account.connectedaccounts.impl.connectedaccounts

import com.alleria.models.api.plaid.PlaidConnection

/** The Plaid flow the screen started ended with a new bank connection. */
internal data class NewPlaidConnectionAction(val newConnection: PlaidConnection) : ConnectedAccountsViewEvent

/** The EBT card flow the screen started has ended. */
internal data object ValsaVexFlowFinished : ConnectedAccountsViewEvent

/** Opens the add/update debit card flow. */
internal data object NavigateToAddUpdateCardEffect : ConnectedAccountsEffect

/** Opens the EBT card flow. */
internal data object ShowValsaVexEffect : ConnectedAccountsEffect
