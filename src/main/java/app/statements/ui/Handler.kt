/*
 * Turns one create-statement action into view-model calls. Back pops the screen. A start or end
 * date is checked against the other date already in the state holder, written through
 * CreateStatementStateUpdater, and then the view state is refreshed. The primary button sends both
 * dates as yyyy-MM-dd text, but only once both are set.
 */
package app.statements.ui

import com.alleria.account.statements.impl.create.BackClicked
import com.alleria.account.statements.impl.create.CreateStatementAction
import com.alleria.account.statements.impl.create.CreateStatementOutput
import com.alleria.account.statements.impl.create.CreateStatementStateHolder
import com.alleria.account.statements.impl.create.CreateStatementStateUpdater
import com.alleria.account.statements.impl.create.CreateStatementViewModel
import com.alleria.account.statements.impl.create.EndDateSelected
import com.alleria.account.statements.impl.create.HandlePrimaryButtonClick
import com.alleria.account.statements.impl.create.SendOutputEffect
import com.alleria.account.statements.impl.create.StartDateSelected
import app.coordinator.StateHolder
import java.time.format.DateTimeFormatter

/** Runs one create-statement action against its view model. */
class Handler(private val event: CreateStatementAction, private val viewModel: CreateStatementViewModel) {
    suspend fun run() {
        when (event) {
            is BackClicked -> viewModel.emitEvent(SendOutputEffect(output = CreateStatementOutput.PopBackStack))

            is StartDateSelected -> {
                val stateHolder = viewModel.getStateHolder() as CreateStatementStateHolder
                val endDate = stateHolder.endDate
                // A start date is valid when no end date exists yet or it falls strictly before
                // the end. The same day as the end is invalid, and so is a null event date when an
                // end date exists.
                val isValid = endDate == null ||
                        (endDate != null && event.date?.isBefore(endDate) == true)
                // The validity flag is stored together with the date, so an invalid pick still
                // lands in the holder.
                viewModel.updateStateHolder { CreateStatementStateUpdater(isValid, event, 1).invoke(it) as StateHolder }
                viewModel.refreshViewState()
            }

            is EndDateSelected -> {
                val stateHolder = viewModel.getStateHolder() as CreateStatementStateHolder
                val startDate = stateHolder.startDate
                // This mirrors the start check: an end date on the same day as the start, or a
                // null end date while a start exists, is invalid.
                val isValid = startDate == null ||
                        (startDate != null && event.date?.isAfter(startDate) == true)
                viewModel.updateStateHolder { CreateStatementStateUpdater(isValid, event, 0).invoke(it) as StateHolder }
                viewModel.refreshViewState()
            }

            is HandlePrimaryButtonClick -> {
                val stateHolder = viewModel.getStateHolder() as CreateStatementStateHolder
                // If either date is still null, nothing is emitted and the click does nothing.
                stateHolder.startDate?.let { startDate ->
                    stateHolder.endDate?.let { endDate ->
                        val output = CreateStatementOutput.FinishWithResult(
                            startDate = startDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                            endDate = endDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                            fromDeepLink = stateHolder.fromDeepLink,
                            isBusiness = event.isBusiness
                        )
                        // isBusiness comes from the click event, while fromDeepLink comes from the
                        // state holder.
                        viewModel.emitEvent(SendOutputEffect(output = output))
                    }
                }

            }
        }
    }
}
