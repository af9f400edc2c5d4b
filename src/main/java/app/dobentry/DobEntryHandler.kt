package app.dobentry

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryInput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput
import com.alleria.wallet.onboarding.impl.signup.dobentry.DobEntryStateHolder
import dobentryflow.DateOfBirthChanged
import dobentryflow.DobBackClicked
import dobentryflow.DobCloseClicked
import dobentryflow.DobContinueClicked
import dobentryflow.DobEntryAction
import dobentryflow.DobEntryBackOutput
import dobentryflow.DobEntryViewState
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The view model of the wallet onboarding's date-of-birth screen (the DI graph, app.di2.SwitchingProvider
 * binding 45, builds it under this name). The date is typed as MMDDYYYY digits and sent out as an
 * ISO date (yyyy-MM-dd) once it is a real date.
 */
class DobEntryHandler(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    /** The screen's view state, under the name the fragment reads. */
    val state: StateFlow<ViewState>
        get() = viewState

    override fun createStateHolder(): StateHolder {
        val dobInput = input as DobEntryInput
        return DobEntryStateHolder(dateOfBirth = dobInput.dateOfBirth, showClose = dobInput.showClose)
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        val holder = stateHolder as DobEntryStateHolder
        val digits = holder.dateOfBirth?.let(::toDigits).orEmpty()
        return DobEntryViewState(digits, holder.showClose, parseDigits(digits) != null)
    }

    fun handleAction(action: DobEntryAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is DateOfBirthChanged -> {
                    val digits = action.digits.filter(Char::isDigit).take(8)
                    updateViewState { (it as DobEntryViewState).copy(digits = digits, isContinueEnabled = parseDigits(digits) != null) }
                }
                DobContinueClicked -> {
                    val date = parseDigits((viewState.value as DobEntryViewState).digits) ?: return@launch
                    val isoDate = date.format(DateTimeFormatter.ISO_LOCAL_DATE)
                    updateStateHolder { (it as DobEntryStateHolder).copy(dateOfBirth = isoDate) }
                    emitEvent(DobEntryBackOutput(DobEntryOutput.ContinueClicked(isoDate)))
                }
                DobBackClicked -> emitEvent(DobEntryBackOutput(DobEntryOutput.BackClicked))
                DobCloseClicked -> emitEvent(DobEntryBackOutput(DobEntryOutput.CloseClicked))
            }
        }
    }

    private companion object {
        val DIGITS_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("MMdduuuu")

        /** A stored ISO date (yyyy-MM-dd) as MMDDYYYY digits; anything else is kept as its digits. */
        fun toDigits(date: String): String = try {
            LocalDate.parse(date).format(DIGITS_FORMAT)
        } catch (e: DateTimeParseException) {
            date.filter(Char::isDigit).take(8)
        }

        /** Eight digits that form a real past date, else null. */
        fun parseDigits(digits: String): LocalDate? {
            if (digits.length != 8) return null
            return try {
                LocalDate.parse(digits, DIGITS_FORMAT.withResolverStyle(java.time.format.ResolverStyle.STRICT))
                    .takeIf { it.isBefore(LocalDate.now()) }
            } catch (e: DateTimeParseException) {
                null
            }
        }
    }
}
