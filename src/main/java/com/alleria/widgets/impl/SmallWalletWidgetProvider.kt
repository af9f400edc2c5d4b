/*
 * Small wallet widget that adds a Mixpanel people flag to the shared transaction-widget behaviour,
 * marking whether this widget is active. onEnabled sets the flag to true and onDisabled sets it to
 * false, each after the base class has run.
 */
package com.alleria.widgets.impl

import analytics.MixpanelApi
import android.content.Context
import app.wallet.widget.BaseTransactionWidget
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SmallWalletWidgetProvider : BaseTransactionWidget() {
  /**
   * The field is lateinit, so reading it before initDependencies assigns it throws.
   */
  @Inject
  lateinit var mixpanelApi: MixpanelApi

  override fun initDependencies(context: Context) {
    mixpanelApi = WalletWidgetInjector.component(context).mixpanelApi.get() as MixpanelApi
    WalletWidgetInjector.inject(this, context)
  }

  override fun onDisabled(context: Context) {
    super.onDisabled(context)
    mixpanelApi.people.set("Android - Small Wallet Widget Active", false)
  }

  override fun onEnabled(context: Context) {
    super.onEnabled(context)
    mixpanelApi.people.set("Android - Small Wallet Widget Active", true)
  }
}
