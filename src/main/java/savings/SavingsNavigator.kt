package savings

import android.app.Activity
import app.navigation.startCoordinatorActivity
import com.alleria.models.api.wallet.CardAccount
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity

/**
 * Starts the savings goals coordinator for a card account. [kind] is the binding id the injectors
 * create it with.
 */
class SavingsNavigator(private val kind: Int) {

    /** [forAutoContributionDeepLink] opens the flow for the auto-contributions deep link. */
    fun start(activity: Activity, cardAccount: CardAccount, forAutoContributionDeepLink: Boolean) {
        startCoordinatorActivity(activity) {
            clazz = SavingsCoordinatorActivity::class.java
            input = SavingsCoordinatorActivity.Companion.SavingsCoordinatorInput(cardAccount, forAutoContributionDeepLink)
            animationType = AnimationType.Present
        }
    }
}
