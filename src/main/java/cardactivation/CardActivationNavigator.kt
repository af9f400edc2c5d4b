package cardactivation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.alleria.models.api.wallet.cardactivation.CardActivationType

/**
 * Entry point into the card activation flow (a mailed standard card, or an instant virtual card)
 * for the features outside the card activation module; its output comes back through [launcher].
 */
interface CardActivationNavigator {

    fun launch(
        fromActivity: Activity,
        cardActivationType: CardActivationType,
        launcher: ActivityResultLauncher<Intent>?,
    )

    /** The same flow, under the name the wallet coordinator uses. */
    fun start(fromActivity: Activity, cardActivationType: CardActivationType, launcher: ActivityResultLauncher<Intent>?) =
        launch(fromActivity, cardActivationType, launcher)

    /** The same flow, under the name the sign-up coordinator uses. */
    fun launchCardActivation(fromActivity: Activity, cardActivationType: CardActivationType, launcher: ActivityResultLauncher<Intent>?) =
        launch(fromActivity, cardActivationType, launcher)
}
