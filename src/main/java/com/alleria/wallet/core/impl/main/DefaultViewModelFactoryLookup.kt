/*
 * Supplies a ViewModelProvider.Factory for a lazily resolved ViewModelStoreOwner, preferring that
 * owner's own default factory.
 */
package com.alleria.wallet.core.impl.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultViewModelFactoryLookup(
    private val fragment: WalletMainFragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    /**
     * Reading the lazy value forces the owner into existence; an owner without a default factory
     * falls back to the fragment's.
     */
    override fun invoke(): ViewModelProvider.Factory = viewModelLazy.value.let {
        (it as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
