/*
 * Holds the security check's state and answers the screen's ViewActions. createStateHolder copies
 * the SecurityCheckInput into a SecurityCheckStateHolder, which keeps the current channel, the
 * close texts, the contact and the tertiary action. createViewState derives the first
 * SecurityCheckViewState from that holder. handleAction runs each action in a coroutine on the
 * given dispatcher. There it updates the view state or the holder, or emits events such as
 * CloseClicked, SendOutput and LaunchTroubleshootingEffect. A channel switch is written into both
 * the holder and the view state, so later resends and timer restarts use the new channel.
 */
package app.flow

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.suspend.UserRepository
import app.util.formatPhoneNumber
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.securitycheck.api.SecurityCheckInput
import com.alleria.securitycheck.api.SecurityCheckOutput
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction
import com.alleria.securitycheck.impl.SecurityCheckStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import mfa.MfaNotificationType

class SecurityCheckViewModel(
    private val userRepository: UserRepository,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * The hint is fetched only when loading turns on; a false value does nothing.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            viewModelScope.launch(dispatcher) { refreshHint() }
        }
    }

    override fun createStateHolder(): StateHolder {
        // The cast requires the screen to be opened with a SecurityCheckInput; any other input
        // throws ClassCastException.
        val input = input as SecurityCheckInput
        return SecurityCheckStateHolder(
            input.mfaNotificationType,
            input.closeTitleRes,
            input.closeMessageRes,
            input.initialContactMethod,
            input.tertiaryButtonAction,
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        val holder = stateHolder as SecurityCheckStateHolder
        val destination = holder.initialContactMethod
        val tertiaryAction = holder.tertiaryButtonAction
        val isResendLink = tertiaryAction is SecurityCheckTertiaryButtonAction.ResendLink
        // In both branches exactly one of the three timer flags is true: the link's for a
        // ResendLink action, otherwise the channel's own timer. A null destination shows as ""
        // until refreshHint fills it.
        return when (holder.mfaNotificationType) {
            MfaNotificationType.EMAIL ->
                SecurityCheckViewState(2131887733, 2131887742, 2131231210, destination ?: "", isResendLink, false, !isResendLink, tertiaryAction, false)
            MfaNotificationType.SMS ->
                SecurityCheckViewState(2131887734, 2131887743, 2131231211, destination ?: "", isResendLink, !isResendLink, false, tertiaryAction, false)
        }
    }

    /** Callers return before the action has run. */
    fun handleAction(action: ViewAction) {
        // Each call launches its own coroutine on dispatcher, so nothing here orders one action's
        // updates against another's.
        viewModelScope.launch(dispatcher) {
            when (action) {
                // Closing, whether by button or by system back, only emits the confirmation event
                // and leaves the view state unchanged.
                ViewAction.Close, SystemBackClicked -> close()
                ViewAction.Dismiss -> updateState { it.copy(isHelpSheetVisible = false) }
                ViewAction.TertiaryClicked -> onTertiaryClicked()
                ViewAction.Troubleshoot -> {
                    updateState { it.copy(isHelpSheetVisible = false) }
                    emitEvent(LaunchTroubleshootingEffect)
                }
                // A ResendTimeoutElapsed restarts a countdown, because handleTertiaryAction sets a
                // timer flag to true. HandleResendTimeoutFinish is the action that clears one.
                ResendTimeoutElapsed -> handleTertiaryAction()
                is HandleResendButtonClick -> onResendLink(action.notificationType)
                is HandleResendTimeoutFinish -> applyResendState(action.notificationType)
                is HandleShowBottomSheet -> updateState { it.copy(isHelpSheetVisible = action.showBottomSheet) }
            }
        }
    }

    /**
     * This is called anew on each use rather than cached, so a channel switch made in onResendLink
     * is seen by every later call.
     */
    private suspend fun holder(): SecurityCheckStateHolder = getStateHolder() as SecurityCheckStateHolder

    private suspend fun updateState(transform: (SecurityCheckViewState) -> SecurityCheckViewState) =
        updateViewState { transform(it as SecurityCheckViewState) }

    /** Fills in the destination from the user's preferences when the state holder has none. */
    suspend fun refreshHint() {
        val holder = holder()
        val destination = holder.initialContactMethod
        // This runs only when the input gave no contact. A contact that came with the input is
        // kept, even if the preferences differ.
        if (destination.isNullOrEmpty()) {
            val preferences = userRepository.loadUserData()
            val hint = when (holder.mfaNotificationType) {
                MfaNotificationType.EMAIL -> preferences.userEmail
                // Phone numbers are formatted for display, while e-mail addresses are shown as
                // stored.
                MfaNotificationType.SMS -> preferences.userPhone.formatPhoneNumber()
            }
            updateState { it.copy(destination = hint) }
        }
    }

    /** The close confirmation carries the texts the input chose. */
    private suspend fun close() {
        val holder = holder()
        emitEvent(CloseClicked(holder.closeTitleRes, holder.closeMessageRes))
    }

    /** Resend the link directly, or offer the other ways to get the code. */
    suspend fun onTertiaryClicked() {
        // This reads the holder's action, not the view state's. Both start from the same input
        // value, and no code here changes either one.
        if (holder().tertiaryButtonAction is SecurityCheckTertiaryButtonAction.GetHelp) {
            updateState { it.copy(isHelpSheetVisible = true) }
        } else {
            onResendLink(null)
        }
    }

    suspend fun onResendLink(notificationType: MfaNotificationType?) {
        if (notificationType != null) {
            // The holder is switched first, so later null resends, timer restarts in
            // handleTertiaryAction and refreshHint all use the chosen channel.
            updateStateHolder { (it as SecurityCheckStateHolder).copy(mfaNotificationType = notificationType) }
            val preferences = userRepository.loadUserData()
            when (notificationType) {
                // These are the same title, message and icon values that createViewState uses for
                // this channel. The destination is reloaded from the preferences even if the input
                // gave one, and the sheet is closed in the same update.
                MfaNotificationType.EMAIL -> updateState {
                    it.copy(titleRes = 2131887733, messageRes = 2131887742, iconRes = 2131231210, destination = preferences.userEmail, isHelpSheetVisible = false)
                }
                MfaNotificationType.SMS -> updateState {
                    it.copy(titleRes = 2131887734, messageRes = 2131887743, iconRes = 2131231211, destination = preferences.userPhone.formatPhoneNumber(), isHelpSheetVisible = false)
                }
            }
            emitEvent(SendOutput(SecurityCheckOutput.ResendLinkClicked(notificationType)))
        } else {
            // With null, the output names the holder's current channel. For example, after an
            // earlier switch to SMS this sends ResendLinkClicked(SMS).
            emitEvent(SendOutput(SecurityCheckOutput.ResendLinkClicked(holder().mfaNotificationType)))
        }
    }

    /**
     * null stands for the link countdown, matching the screen's HandleResendTimeoutFinish(null).
     */
    suspend fun applyResendState(notificationType: MfaNotificationType?) {
        when (notificationType) {
            MfaNotificationType.EMAIL -> updateState { it.copy(isEmailResendTimerActive = false) }
            MfaNotificationType.SMS -> updateState { it.copy(isSmsResendTimerActive = false) }
            null -> updateState { it.copy(isLinkResendTimerActive = false) }
        }
    }

    suspend fun handleTertiaryAction() {
        val holder = holder()
        // With GetHelp, the countdown restarted is the current channel's, so after a switch to
        // EMAIL the e-mail flag is set. Otherwise only the link countdown restarts, whatever the
        // channel is.
        if (holder.tertiaryButtonAction is SecurityCheckTertiaryButtonAction.GetHelp) {
            when (holder.mfaNotificationType) {
                MfaNotificationType.EMAIL -> updateState { it.copy(isEmailResendTimerActive = true) }
                MfaNotificationType.SMS -> updateState { it.copy(isSmsResendTimerActive = true) }
            }
        } else {
            updateState { it.copy(isLinkResendTimerActive = true) }
        }
    }
}
