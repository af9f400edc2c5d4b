/*
 * Supplies the ViewModelProvider.Factory for the transfer confirmation screen. It resolves the
 * lazily held owner and prefers that owner's default factory, falling back to the fragment's own.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ValsaVexTransferConfirmationViewModelFactoryProvider(
    val fragment: ValsaVexTransferConfirmationFragment,
    val ownerLazy: Lazy<*>,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // Reading value forces the lazy owner to be created here, and the cast throws if it is not
        // a ViewModelStoreOwner.
        val owner = ownerLazy.value as ViewModelStoreOwner
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        if (factoryOwner != null) {
            val defaultViewModelProviderFactory: ViewModelProvider.Factory? =
                factoryOwner.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // Reached when the owner lacks HasDefaultViewModelProviderFactory or its factory is null.
        return fragment.defaultViewModelProviderFactory
    }
}
