package app.flow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.notification.permission.MfaNotificationType
import app.suspend.UserRepository
import app.util.formatPhoneNumber
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.securitycheck.api.SecurityCheckInput
import com.alleria.securitycheck.api.SecurityCheckOutput
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction
import com.alleria.securitycheck.impl.SecurityCheckStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Screen state is built from SecurityCheckInput, and every ViewAction runs in its own coroutine on
 * the injected dispatcher.
 */
class SecurityCheckViewModel(private val userRepository: UserRepository, private val savedStateHandle: SavedStateHandle, private val dispatcher: CoroutineDispatcher) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    override fun getSavedStateHandle(): SavedStateHandle = savedStateHandle

    /**
     * Only the start of loading triggers the destination lookup; the end of loading does nothing.
     */
    override fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            dispatchAction(AgreementCompanion)
        }
    }

    override fun createStateHolder(): StateHolder {
        // Throws ClassCastException if the navigation input is not a SecurityCheckInput.
        val input = getInput() as SecurityCheckInput
        val notificationType = input.notificationType
        val destination = input.destination
        val firstCode = input.firstCode
        val secondCode = input.secondCode
        val tertiaryAction = input.tertiaryAction
        return SecurityCheckStateHolder(firstCode, secondCode, tertiaryAction, destination, notificationType)
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        val holder = stateHolder as SecurityCheckStateHolder
        val destination = holder.destination
        // In both branches exactly one of the three flags after destination is true: the first for
        // a ResendLink action, otherwise the channel's own timer. A null destination shows as ""
        // until refreshHint fills it.
        return when (holder.notificationType) {
            MfaNotificationType.EMAIL -> {
                val tertiaryAction = holder.tertiaryAction
                val isResendLink = tertiaryAction is SecurityCheckTertiaryButtonAction.ResendLink
                ConfettiEventState(2131887733, 2131887742, 2131231210, destination ?: "", isResendLink, false, !isResendLink, tertiaryAction, false)
            }
            MfaNotificationType.SMS -> {
                val tertiaryAction = holder.tertiaryAction
                val isResendLink = tertiaryAction is SecurityCheckTertiaryButtonAction.ResendLink
                ConfettiEventState(2131887734, 2131887743, 2131231211, destination ?: "", isResendLink, !isResendLink, false, tertiaryAction, false)
            }
        }
    }

    fun dispatchAction(action: ViewAction) {
        // Callers return before the action has run, and actions not listed below are ignored.
        viewModelScope.launch(dispatcher) {
            when (action) {
                AgreementCompanion -> refreshHint()
                ViewAction.Close -> processStateHolder()
                is ResendClicked -> onResendLink(action)
                is ResendTimerFinished -> applyResendState(action)
                else -> Unit
            }
        }
    }

    /** Fills in the destination from the user's preferences when the state holder has none. */
    suspend fun refreshHint() {
        val destination = getStateHolder().destination
        // A non-empty destination from the input is kept. Because only the view state is filled,
        // the holder stays empty and each loading start repeats the lookup.
        if (destination == null || destination.length == 0) {
            val s: String
            when (getStateHolder().notificationType) {
                MfaNotificationType.EMAIL -> {
                    val preferences = userRepository.loadUserData()
                    s = preferences.email
                }
                MfaNotificationType.SMS -> {
                    val preferences = userRepository.loadUserData()
                    s = formatPhoneNumber(preferences.phoneNumber)
                }
            }
            updateViewState { copy(destination = s) }
        }
    }

    suspend fun processStateHolder() {
        val holder = getStateHolder()
        sendEvent(DetailsAction(holder.firstCode, holder.secondCode))
    }

    suspend fun onResendLink(action: ResendClicked) {
        val notificationType = action.notificationType
        // With a channel, the holder switches to it so later timer and hint logic follow it, and
        // the text, icon and destination are rewritten before the event goes out. Without one,
        // nothing changes and the holder's current channel is reported.
        if (notificationType != null) {
            updateStateHolder { copy(notificationType = notificationType) }
            val preferences = userRepository.loadUserData()
            when (notificationType) {
                MfaNotificationType.EMAIL -> {
                    updateViewState {
                        copy(titleRes = 2131887733, messageRes = 2131887742, iconRes = 2131231210, destination = preferences.email, isHelpSheetVisible = false)
                    }
                }
                MfaNotificationType.SMS -> {
                    updateViewState {
                        copy(titleRes = 2131887734, messageRes = 2131887743, iconRes = 2131231211, destination = formatPhoneNumber(preferences.phoneNumber), isHelpSheetVisible = false)
                    }
                }
            }
            val clicked = SecurityCheckOutput.ResendLinkClicked(notificationType)
            sendEvent(DisconnectAccountOutput(clicked))
        } else {
            val holder = getStateHolder()
            val clicked = SecurityCheckOutput.ResendLinkClicked(holder.notificationType)
            sendEvent(DisconnectAccountOutput(clicked))
        }
    }

    suspend fun applyResendState(action: ResendTimerFinished) {
        // A null channel stands for the link resend, so it clears the link timer.
        when (action.notificationType) {
            MfaNotificationType.EMAIL -> updateViewState { copy(isEmailResendTimerActive = false) }
            MfaNotificationType.SMS -> updateViewState { copy(isSmsResendTimerActive = false) }
            null -> updateViewState { copy(isLinkResendTimerActive = false) }
        }
    }

    suspend fun handleTertiaryAction() {
        val holder = getStateHolder()
        // GetHelp restarts the current channel's timer; every other tertiary action restarts the
        // link timer instead.
        if (holder.tertiaryAction is SecurityCheckTertiaryButtonAction.GetHelp) {
            when (holder.notificationType) {
                MfaNotificationType.EMAIL -> updateViewState { copy(isEmailResendTimerActive = true) }
                MfaNotificationType.SMS -> updateViewState { copy(isSmsResendTimerActive = true) }
            }
        } else {
            updateViewState { copy(isLinkResendTimerActive = true) }
        }
    }
}
