/*
 * Opens the statements coordinator activity with a push animation. The four flags become its
 * StatementsCoordinatorInput, and the caller's activity both starts it and plays the transition.
 */
package statements

import android.app.Activity
import android.content.Intent
import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity
import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorInput
import com.alleria.navigation.api.configuration.AnimationType
import javax.inject.Inject

/**
 * Starts the statements coordinator (list, create, view), opening a deep-linked statement or the
 * create screen when asked.
 */
class StatementsNavigator @Inject constructor() {

    fun launchStatements(
        launchContext: Activity,
        statementDate: String?,
        isCreateStatementDeepLink: Boolean,
        isBusiness: Boolean,
        isStatementsListDeepLink: Boolean,
    ) {
        val intent = Intent(launchContext, StatementsCoordinatorActivity::class.java)
        intent.putExtra(
            "input_key",
            StatementsCoordinatorInput(statementDate, isCreateStatementDeepLink, isBusiness, isStatementsListDeepLink),
        )
        // The same Push type is put in the extra and used for the transition below.
        intent.putExtra("animation_type_key", AnimationType.Push)
        launchContext.startActivity(intent)
        // This runs right after startActivity, so Push's enter and exit animations replace the
        // default ones for this launch.
        launchContext.overridePendingTransition(AnimationType.Push.enterAnimRes(), AnimationType.Push.exitAnimRes())
    }
}
