/*
 * Supplies a ViewModel factory on demand: the lazily resolved owner's default factory when it has
 * one, otherwise the fragment's own.
 */
package com.alleria.wallet.core.impl.coordinator

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultViewModelFactoryLambda(
    private val fragment: WalletCoordinatorFragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        (owner.value as? HasDefaultViewModelProviderFactory)?.let {
            return it.defaultViewModelProviderFactory
        }
        return fragment.defaultViewModelProviderFactory
    }
}
