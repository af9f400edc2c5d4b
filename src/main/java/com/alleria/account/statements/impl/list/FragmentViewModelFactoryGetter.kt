/*
 * Supplies the view model factory by resolving the lazy owner on each call and using its default
 * factory when it has one, else the fragment's own.
 */
package com.alleria.account.statements.impl.list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentViewModelFactoryGetter(private val fragment: StatementsListFragment, private val ownerProducer: Lazy<ViewModelStoreOwner>): Function0<ViewModelProvider.Factory> {
	override fun invoke(): ViewModelProvider.Factory {
		val owner: ViewModelStoreOwner = ownerProducer.value
		return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
	}
}
