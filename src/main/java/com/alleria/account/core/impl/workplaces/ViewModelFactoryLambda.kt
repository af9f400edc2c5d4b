package com.alleria.account.core.impl.workplaces

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model factory for [WorkplacesFragment]: the owner's default factory
 * when it has one, otherwise the fragment's own.
 */
class ViewModelFactoryLambda(
    @JvmField val fragment: WorkplacesFragment,
    @JvmField val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is resolved only when a factory is first requested, not when this object
        // is built.
        val value: ViewModelStoreOwner = ownerLazy.value
        val owner: HasDefaultViewModelProviderFactory? = value as? HasDefaultViewModelProviderFactory
        // An owner without a default factory falls back to the fragment's own factory.
        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
