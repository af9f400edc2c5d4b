package com.alleria.wallet.core.impl.main

import app.coordinator.ViewStateParcelable

/**
 * What the wallet main screen hands to its coordinator (the screen's fragment output); the
 * outputs themselves are the [WalletMainOutput] cases.
 */
interface WalletMainIntent : ViewStateParcelable
