package com.alleria.wallet.googlepay.impl.addcard

import androidx.lifecycle.HasDefaultViewModelProviderFactory

/**
 * Uses the owner's default factory when it provides one, otherwise the fragment's.
 */
class ViewModelFactoryLambda(
    private val fragment: AddCardToGooglePayFragment,
    private val owner: Lazy<*>
) : Function0<Any> {

    /**
     * Reading owner.value resolves the lazy owner on first call; owners lacking a default factory
     * fall back to the fragment's.
     */
    override fun invoke(): Any {
        val holder = owner.value
        val hasDefault = holder as? HasDefaultViewModelProviderFactory
        return hasDefault?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
