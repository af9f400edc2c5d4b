package com.alleria.wallet.managefunds.impl.plaid

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The deactivated-account screen the Plaid coordinator shows for
 * PlaidCoordinatorViewModel.Effect.ProcessDeactivatedAccount. No file of the tree holds that
 * screen and nothing emits the effect yet, so [createFragment] gives a screen with no view of its
 * own until the screen is known.
 */
internal class UserDeactivationManager private constructor(private val context: Context) {

    fun createFragment(): Fragment = Fragment()

    companion object {
        @Volatile
        private var instance: UserDeactivationManager? = null

        /** One manager for the application. */
        fun getInstance(context: Context): UserDeactivationManager =
            instance ?: synchronized(this) {
                instance ?: UserDeactivationManager(context.applicationContext).also { instance = it }
            }
    }
}
