/*
 * A CoordinatorEvent holding the EwaTransaction to show and the AnimationType used for the
 * transition.
 */
package app.ewa.main

import app.navigation.fragments.AnimationType
import com.alleria.models.api.ewa.EwaTransaction

internal data class NavigateToTransactionDetails(
    val transaction: EwaTransaction,
    val animationType: AnimationType
) : CoordinatorEvent
