/*
 * Supplies a view-model factory when invoked. It prefers the parent owner's default factory and
 * falls back to the fragment's own when the parent owner does not provide one.
 */
package com.alleria.scanner.impl.barcodescanner

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class DefaultViewModelFactoryProvider(
    private val fragment: BarcodeScannerFragment,
    private val parentOwner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // Reading parentOwner.value resolves the lazy owner only at this point.
            val activityFactory = (parentOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            return activityFactory ?: fragment.defaultViewModelProviderFactory
        }
    }
