/*
 * Event handing the created Forage PIN field to the action handler.
 */
package com.alleria.wallet.valsavex.impl.pinentry

import com.joinforage.forage.android.ui.ForagePINEditText as ForagePinEditText

data class SetForagePinEditText(val foragePinEditText: ForagePinEditText): PinEntryEvent
