/*
 * Fills a navigation destination with the create-statement screen, its input flags and a present
 * animation, as a function applied to a DestinationState.
 */
package app.coordinators

import app.navigation.fragments.DestinationState
import com.alleria.account.statements.impl.create.CreateStatementFragment
import com.alleria.account.statements.impl.create.CreateStatementInput
import com.alleria.navigation.api.configuration.AnimationType

class NavigateToCreateStatement(
    private val isBusiness : Boolean,
    private val isFromDeepLink : Boolean
) : (DestinationState) -> Unit {

    override fun invoke(destinationState: DestinationState) {
        destinationState.apply {
            clazz = CreateStatementFragment::class.java
            input = CreateStatementInput(isBusiness, isFromDeepLink)
            config = AnimationType.Present
            // Business flows get no back handler; for example, isBusiness=true gives
            // backHandlerEnabled=false.
            backHandlerEnabled = !isBusiness
        }
    }
}
