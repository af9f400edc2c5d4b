/*
 * Serves as a zero-argument producer of a ViewModelProvider.Factory. Each call reads the lazy
 * owner, so the owner is first resolved when a factory is first requested, not when this object is
 * built.
 */
package com.alleria.wallet.card.impl.cardcontrols

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Uses the owner's default factory when it has one, otherwise the fragment's.
class CardControlsDefaultFactory(
    val fragment: CardControlsFragment,
    val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the lazy owner on first access, and later calls reuse that
        // same instance.
        val viewModelOwner = viewModelLazy.value
        val factoryOwner =
            if (viewModelOwner is HasDefaultViewModelProviderFactory) {
                viewModelOwner
            } else {
                null
            }
        if (factoryOwner != null) {
            // The result is declared nullable, so an owner that implements the interface can still
            // leave the choice to the fragment.
            val defaultViewModelProviderFactory: ViewModelProvider.Factory? = factoryOwner.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // Reached both for owners without HasDefaultViewModelProviderFactory and for owners whose
        // default factory is null.
        return this.fragment.defaultViewModelProviderFactory
    }
}
