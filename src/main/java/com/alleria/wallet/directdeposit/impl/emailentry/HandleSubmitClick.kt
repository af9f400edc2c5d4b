/*
 * Action carrying the email the user submitted.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

internal data class HandleSubmitClick(val email: String) : DirectDepositEmailEntryAction
