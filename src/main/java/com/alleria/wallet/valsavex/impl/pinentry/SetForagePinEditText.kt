package com.alleria.wallet.valsavex.impl.pinentry

import forage.ForagePinEditText

/**
 * Gives the handler the live PIN view; a new one arrives whenever the view is recreated.
 */
data class SetForagePinEditText(val foragePinEditText: ForagePinEditText): PinEntryEvent
