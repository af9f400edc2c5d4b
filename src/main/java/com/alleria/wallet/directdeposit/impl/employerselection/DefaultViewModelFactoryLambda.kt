package com.alleria.wallet.directdeposit.impl.employerselection

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Supplies the default factory of the lazily resolved owner, falling back to the fragment's own default factory.
 */
class DefaultViewModelFactoryLambda(
    private val fragment: DirectDepositEmployerSelectionFragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * Reading viewModelLazy.value resolves the owner when this is invoked, not when the object is
     * constructed.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
