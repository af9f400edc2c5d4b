/*
 * Builds the create-statement fragment when StatementsCoordinatorActivity pushes it. The push
 * state is ignored, and the two flags held since construction become the fragment's input.
 */
package app.coordinators

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navigation.fragments.PushDestinationState
import com.alleria.account.statements.impl.create.CreateStatementFragment
import com.alleria.account.statements.impl.create.CreateStatementInput

/** The create-statement screen that StatementsCoordinatorActivity pushes, with its input's two flags. */
class CreateStatementDestination(private val isBusiness: Boolean, private val fromDeepLink: Boolean) : (PushDestinationState) -> Fragment {
    override fun invoke(state: PushDestinationState): Fragment =
        CreateStatementFragment().apply {
            // Named arguments keep each flag in its place even though the constructor takes
            // isBusiness first.
            arguments = bundleOf("input_key" to CreateStatementInput(fromDeepLink = fromDeepLink, isBusiness = isBusiness))
        }
}
