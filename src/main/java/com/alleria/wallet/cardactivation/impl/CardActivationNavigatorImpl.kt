/*
 * Starts the card activation coordinator activity for a given activation type, wrapping the type
 * in the coordinator's input. The launcher argument decides whether a result comes back to the
 * caller.
 */
package com.alleria.wallet.cardactivation.impl

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import cardactivation.CardActivationNavigator
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorActivity
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorInput
import javax.inject.Inject

/**
 * The card activation coordinator behind [CardActivationNavigator]; its input goes under
 * "input_key". Without a launcher the flow starts with nothing coming back.
 */
class CardActivationNavigatorImpl @Inject constructor() : CardActivationNavigator {

    override fun launch(
        fromActivity: Activity,
        cardActivationType: CardActivationType,
        launcher: ActivityResultLauncher<Intent>?,
    ) {
        val intent = Intent(fromActivity, CardActivationCoordinatorActivity::class.java)
            .putExtra("input_key", CardActivationCoordinatorInput(cardActivationType))
        // With a launcher, the result reaches the callback the caller registered; with null,
        // startActivity is used, so any result the activity sets is not delivered.
        if (launcher != null) launcher.launch(intent) else fromActivity.startActivity(intent)
    }
}
