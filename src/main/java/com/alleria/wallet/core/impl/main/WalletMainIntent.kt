package com.alleria.wallet.core.impl.main

import android.os.Parcelable

/**
 * What the wallet main screen hands to its coordinator (the screen's fragment output); the
 * outputs themselves are the [WalletMainOutput] cases.
 */
interface WalletMainIntent : Parcelable
