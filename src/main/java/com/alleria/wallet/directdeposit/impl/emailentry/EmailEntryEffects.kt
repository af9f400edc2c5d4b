package com.alleria.wallet.directdeposit.impl.emailentry

import app.coordinator.ViewEffect
import com.alleria.androidextensions.api.util.StringOrResValue

/** Asks the fragment to send [action] to its coordinator. */
internal data class OutputEffect(val action: DirectDepositEmailEntryOutput) : ViewEffect

/**
 * Asks the fragment to show the already-sent dialog: [message] tells when the last form went out,
 * [subtext] to which address.
 */
internal data class DialogEffect(
    val message: StringOrResValue,
    val subtext: StringOrResValue,
) : ViewEffect
