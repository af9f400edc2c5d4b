/*
 * Wraps a nullable WalletMainIntent so it can travel as a coordinator output.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.core.impl.main.WalletMainIntent

data class HandleWalletMainOutput(val output: WalletMainIntent?) : CoordinatorOutput
