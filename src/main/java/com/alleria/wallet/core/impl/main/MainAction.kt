package com.alleria.wallet.core.impl.main

/**
 * An action the wallet main screen sends to its view model (WalletMainViewModel.postAction).
 */
interface MainAction
