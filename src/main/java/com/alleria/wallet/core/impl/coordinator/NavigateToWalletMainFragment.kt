/*
 * Card controls data holding the WalletMainInput as its only field.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.core.impl.main.WalletMainInput

internal data class NavigateToWalletMainFragment(val input: WalletMainInput) : CardControlsData
