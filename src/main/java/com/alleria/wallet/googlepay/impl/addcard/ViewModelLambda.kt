/*
 * Picks its result by caseIndex: the even cases up to 20, plus 23, 25, 27 and any unlisted index,
 * return creation extras. The odd cases up to 19, plus 22, 24, 26 and 28, return the view-model
 * store, and 21 formats a log message.
 */
package com.alleria.wallet.googlepay.impl.addcard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import java.util.Locale

/**
 * Shared producer for view-model delegates; [caseIndex] selects whether the
 * creation extras or the view-model store of the lazily resolved owner is returned.
 */
class ViewModelLambda(
    private val owner: Any,
    private val caseIndex: Int
) : Function0<Any> {

    override fun invoke(): Any = when (caseIndex) {
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 23, 25, 27 -> {
            // Throws ClassCastException unless owner is a Lazy; reading value resolves it.
            val holder = (owner as Lazy<*>).value
            val hasDefault = holder as? HasDefaultViewModelProviderFactory
            // Owners without a default factory fall back to CreationExtras.Empty.
            hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 22, 24, 26, 28 -> {
            val holder = (owner as Lazy<*>).value
            val owner = holder as ViewModelStoreOwner
            owner.viewModelStore
        }
        21 -> {
            // Unchecked cast; a missing "type" key prints as null.
            val event = owner as Map<String, Any>
            String.format(
                Locale.US,
                "Logs feature received an event with unknown value of \"type\" property=%s.",
                *arrayOf<Any?>(event["type"])
            )
        }
        else -> {
            // Reached by indices outside 0..28, such as -1 or 29.
            val holder = (owner as Lazy<*>).value
            val hasDefault = holder as? HasDefaultViewModelProviderFactory
            hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
