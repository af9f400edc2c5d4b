/*
 * Supplies the ViewModelProvider.Factory lazily. When invoked, it resolves the store owner and
 * uses that owner's default factory if it has one, otherwise the fragment's.
 */
package com.alleria.wallet.savings.impl.adjust

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryProvider(
    private val fragment: SavingsConfirmationFragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    final override fun invoke(): ViewModelProvider.Factory {
        // Reading value here creates the lazy owner on the first invoke.
        val owner = viewModelLazy.value
        val defaultFactory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
        return defaultFactory
    }

}
