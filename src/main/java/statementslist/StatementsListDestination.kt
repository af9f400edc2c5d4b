package statementslist

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.coordinators.NavigateToStatementsList
import app.navigation.fragments.PushDestinationState
import com.alleria.account.statements.impl.list.StatementsListFragment
import com.alleria.account.statements.impl.list.StatementsListInput

/**
 * The statements list screen that StatementsCoordinatorActivity pushes for [event]: the event's year
 * mode, group, account kind and deep-link flag become the list's input.
 */
class StatementsListDestination(private val event: NavigateToStatementsList) : (PushDestinationState) -> Fragment {
    override fun invoke(state: PushDestinationState): Fragment =
        StatementsListFragment().apply {
            arguments = bundleOf(
                "input_key" to StatementsListInput(
                    isSingleYear = event.isSingleYear,
                    statementGroup = event.statementGroup,
                    isBusiness = event.isBusiness,
                    fromDeepLink = event.fromDeepLink,
                )
            )
        }
}
