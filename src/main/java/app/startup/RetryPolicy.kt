package app.startup

import android.app.Application
import app.di2.WalletComponent
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * Supplies the singleton component to the Application's component manager, which asks for it once
 * and keeps it. [kind] is the supplier's variant; the Application uses 15, the singleton
 * (WalletComponent) built on the application context.
 */
class RetryPolicy(
    private val application: Application,
    private val kind: Int,
) : ComponentSupplier {

    override fun get(): Any = WalletComponent(ApplicationContextModule(application))
}
