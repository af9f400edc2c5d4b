/*
 * Card controls data holding the SetPinInput as its only field.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.card.api.shared.setpin.SetPinInput

internal data class NavigateToSetPin(val input: SetPinInput) : CardControlsData
