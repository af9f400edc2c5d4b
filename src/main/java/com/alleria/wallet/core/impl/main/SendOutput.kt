/*
 * Navigation value that wraps one WalletMainIntent in its output field.
 */
package com.alleria.wallet.core.impl.main

internal data class SendOutput(val output: WalletMainIntent) : WalletMainNavigation
