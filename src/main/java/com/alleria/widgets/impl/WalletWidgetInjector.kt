package com.alleria.widgets.impl

import android.content.Context
import app.di2.WalletComponent
import app.wallet.widget.BaseTransactionWidget
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers

/**
 * Fills a wallet widget's fields from the application's singleton component; the widgets call it
 * from initDependencies on every broadcast, before the update reads the fields.
 */
internal object WalletWidgetInjector {

    fun component(context: Context): WalletComponent =
        (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as WalletComponent

    fun inject(widget: BaseTransactionWidget, context: Context): WalletComponent {
        val c = component(context)
        widget.deepLinkDispatcher = c.deepLinkDispatcherProvider.get() as deeplink.DeepLinkDispatcher
        widget.appConfiguration = c.appConfigurationProvider.get()
        widget.preferences = c.sendCodeDefaults.get()
        widget.getCardAccountAndDisputeBalance = c.unauthenticatedRalvaTorRepository.get()
        widget.walletAccountRepository = c.walletAccountRepository.get()
        widget.ioDispatcher = Dispatchers.IO
        widget.mainDispatcher = Dispatchers.Main
        return c
    }
}
