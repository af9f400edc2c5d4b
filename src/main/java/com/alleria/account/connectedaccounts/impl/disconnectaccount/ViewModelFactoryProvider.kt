/*
 * Factory source passed to createViewModelLazy. It reads the lazy owner only when invoked, so the
 * owner is resolved when the view model is first built.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default view model factory, falling back to the fragment's own.
 */
internal class ViewModelFactoryProvider(
    private val fragment: DisconnectAccountFragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // With the fragment as owner, as in DisconnectAccountFragment, the first branch is taken.
        return viewModelLazy.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
