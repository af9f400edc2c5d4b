package statementslist

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.coordinators.NavigateToStatementWebView
import app.navigation.fragments.PushDestinationState
import com.alleria.account.statements.impl.view.StatementWebViewFragment
import com.alleria.account.statements.impl.view.StatementWebViewInput

/**
 * The statement web view that StatementsCoordinatorActivity pushes for [event]. A statement with
 * generated HTML (already saved to the activity's statement file) is shown as generated; a statement
 * picked by month has none.
 */
class StatementWebViewDestination(private val event: NavigateToStatementWebView) : (PushDestinationState) -> Fragment {
    override fun invoke(state: PushDestinationState): Fragment =
        StatementWebViewFragment().apply {
            arguments = bundleOf(
                "input_key" to StatementWebViewInput(
                    statement = event.statementItem,
                    isGenerated = event.generatedHtml != null,
                    isFromDeepLink = event.isFromDeepLink,
                    isBusiness = event.isBusiness,
                )
            )
        }
}
