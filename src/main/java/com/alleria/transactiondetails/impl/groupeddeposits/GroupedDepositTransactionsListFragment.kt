/*
 * Hosts the grouped-deposit transactions list. It draws view state from its view model and sends
 * the composable's actions to viewModel::handleAction. Effects from the model become side effects
 * here: opening an external app by deep link, showing an error dialog, or passing a result to the
 * caller through the inherited sendOutput.
 */
package com.alleria.transactiondetails.impl.groupeddeposits

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListInput
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput
import androidx.compose.runtime.collectAsState
import util.simpleNameOf
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler
import app.ui.compose.GroupedDepositOutput as DialogEffect
import app.ui.compose.GroupedDepositTransactionsListViewModel
import app.ui.compose.LaunchUberDriverApp as OutputEffect
import app.logging.logException
import app.coordinator.ViewEffect as RepositoryContract
import app.ui.compose.ShowErrorDialog
import app.settings.SettingsMarker
import screens.renderScreen

@AndroidEntryPoint
internal class GroupedDepositTransactionsListFragment :
    Hilt_GroupedDepositTransactionsListFragment<GroupedDepositTransactionsListInput, SettingsMarker>(
        GROUPED_DEPOSIT_TRANSACTIONS_KEY,
    ),
    ViewEffectHandler {

    companion object {
        const val GROUPED_DEPOSIT_TRANSACTIONS_KEY = "grouped_deposit_transactions_key"
    }

    override val viewModel: GroupedDepositTransactionsListViewModel by viewModels()

    /**
     * Each of the three effect types maps to exactly one branch.
     */
    override fun handleEffect(effect: RepositoryContract) {
        when (effect) {
            is OutputEffect -> launchUberDriverApp(effect.deepLinkString)
            is ShowErrorDialog -> {
                // This branch sends no output, unlike the appResult branch, so the list stays the
                // current screen while the dialog is shown.
                SimpleDialog.show(
                    dialogContent = effect.dialogContent,
                    fragmentManager = childFragmentManager,
                    tag = this.simpleNameOf(),
                )
            }

            is DialogEffect -> sendOutput(effect.appResult)
        }
    }

    private fun launchUberDriverApp(deepLinkString: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(deepLinkString)
        // FLAG_ACTIVITY_NEW_TASK starts the target activity in its own task rather than on this
        // app's back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // If no installed app can handle the parsed URI, startActivity throws
        // ActivityNotFoundException. The exception is only logged, and this fragment does nothing
        // else in response.
        try {
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            logger.logException(exception)
        }
    }

    @Composable
    override fun ScreenContent() {
        val viewState = viewModel.viewState.collectAsState()
        viewState.value.renderScreen(viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        // No input flag is checked here, so a back press always closes the screen.
        sendOutput(GroupedDepositTransactionsListOutput.CloseClicked)
    }
}
