/*
 * Supplies a ViewModel factory and resolves the lazy store owner only when invoked.
 */
package com.alleria.account.core.impl.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryLookup(
    private val fragment: AccountMainFragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = lazyOwner.value
        // Prefers the owner's own default factory. Owners without one fall back to the fragment's
        // default factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.run {
            defaultViewModelProviderFactory
        }
            ?: fragment.defaultViewModelProviderFactory
    }
}
