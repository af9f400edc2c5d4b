/*
 * Coordinates the contact support flow. When loading starts, it records a page view and, for a
 * signed-in user, fetches the organization's support settings. It then decides whether chat and
 * phone support are offered and emits navigation events for the bottom sheet, chat, help center or
 * phone screen. The state holder carries the calling class name, the chat-on-open flag and the
 * organization settings; these settings replace the defaults only after a successful fetch, so the
 * FAQ and phone branches read whatever settings loaded before the user tapped. Support hours come
 * from the organization or from a per-brand default string and are parsed by one shared
 * ScheduleParser.
 */
package app.support.contact

import app.analytics2.EventTracker
import zendesk.conversationkit.internal.AvailabilityChecker
import app.config.AppConfiguration
import app.config.AppFlavor
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.ui3.ErrorReporter
import app.logging.LoggerTagDelegate
import app.network.resolve404Error
import app.preauth.PayRepository
import app.signup.send.SendCodeDefaults
import app.suspend.LocationRepository
import app.suspend.UserRepository
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.support.impl.R
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetInput
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetOutput
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorStateHolder
import com.alleria.support.impl.model.Schedule
import com.alleria.support.impl.torredor.TorreDorInput
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorInput
import app.logging.Logger2
import app.logging.logWarning
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import schedule.ranges.ScheduleStatus

/**
 * Runs each suspending step in viewModelScope on the injected dispatcher, so pending work is
 * cancelled when the view model is cleared.
 */
@Suppress("UndocumentedPublicClass")
class ContactSupportCoordinatorViewModel(
    private val payRepository: PayRepository,
    private val authHandler: SendCodeDefaults,
    private val appConfiguration: AppConfiguration,
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
    private val analytics: EventTracker,
    private val availabilityChecker: AvailabilityChecker,
    private val dispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {
    companion object {
        /**
         * Held in the companion, so one parser instance is shared by every instance of this view
         * model.
         */
        @JvmField
        val scheduleParser = ScheduleParser()

        /**
         * Both the phone branch and the option evaluation parse hours through this, and both treat
         * a null result as having no usable schedule.
         */
        fun parseSchedule(hoursText: String): Schedule? = scheduleParser.parseSchedule(hoursText)
    }

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder {
        // Casts the base class input, so any other input type fails here with a
        // ClassCastException. Organization settings start as defaults until loadSupportData stores
        // fetched ones.
        val input = input as ContactSupportCoordinatorInput
        return ContactSupportCoordinatorStateHolder(
            callingClassName = input.callingClassName,
            overridePhoneNumber = input.overridePhoneNumber,
            showChatOnOpen = input.showChatOnOpen,
            orgSettings = OrganizationSettings(),
        )
    }

    /**
     * The state holder is not read, so every coordinator starts from the same view state.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState = CoordinatorViewState(true, false)

    override fun onLoadingChanged(isLoading: Boolean) {
        // Data loading starts only when the flag turns on; a false value does nothing.
        if (isLoading) {
            viewModelScope.launch(dispatcher) {
                loadSupportData()
            }
        }
    }

    /** The phone support screen (TorreDor) was closed (its only output): contact support closes with it. */
    fun onTorreDorResult(result: Bundle) {
        viewModelScope.launch(dispatcher) {
            emitEvent(FinishContactSupport)
        }
    }

    /** The contact support bottom sheet's result: its output under "output_key". */
    fun onBottomSheetResult(result: Bundle) {
        // BundleCompat returns null when the key is missing or holds another type. That null falls
        // to the else branch, which logs a warning and closes the flow.
        val output = BundleCompat.getParcelable(result, "output_key", ContactSupportBottomSheetOutput::class.java)
        viewModelScope.launch(dispatcher) {
            handleBottomSheetOutput(output)
        }
    }

    /** What the user chose in the contact support bottom sheet. */
    suspend fun handleBottomSheetOutput(output: ContactSupportBottomSheetOutput?) {
        when (output) {
            is ContactSupportBottomSheetOutput.ChatClicked -> {
                analytics.trackEvent("general:contactSupport|bottomSheet:chat.tap")
                // Loads the user's data so the chat launch event can carry the email verification
                // status.
                val userData = userRepository.loadUserData()
                emitEvent(
                    LaunchChatAndFinish(userData.userEmailVerified),
                )
            }

            is ContactSupportBottomSheetOutput.CloseClicked -> {
                emitEvent(FinishContactSupport)
            }

            is ContactSupportBottomSheetOutput.FaqClicked -> {
                analytics.trackEvent("general:contactSupport|bottomSheet:faqs.tap")
                // Reads the settings stored by the last successful fetch; without one, this is the
                // URL of the default settings.
                val faqUrl = (getStateHolder() as ContactSupportCoordinatorStateHolder).orgSettings.supportHelpCenterUrl

                // A null URL falls back to a string resource, so the event always carries a help
                // center value.
                emitEvent(
                    LaunchHelpCenterAndFinish(
                        if (faqUrl != null) {
                            StringOrResValue.StringValue(faqUrl)
                        } else {
                            StringOrResValue.ResValue(R.string.pro_contact_support_faqs)
                        },
                    ),
                )
            }

            is ContactSupportBottomSheetOutput.PhoneClicked -> {
                analytics.trackEvent("general:contactSupport|bottomSheet:phone.tap")
                val orgSettings = (getStateHolder() as ContactSupportCoordinatorStateHolder).orgSettings
                // If the hours text does not parse, the tap returns here and emits no event at
                // all.
                val schedule = parseSchedule(orgSettings.getHoursText()) ?: return
                // Falls back to the brand's default support line when the organization has none
                val supportPhone = orgSettings.supportPhone ?: when (appConfiguration.brand) {
                    AppFlavor.UberProCard -> "+1 (555) 010-0100"
                    else -> "+1 (555) 010-0200"
                }
                emitEvent(
                    NavigateToTorreDor(
                        TorreDorInput(
                            schedule = schedule,
                            phoneNumber = supportPhone,
                        ),
                    ),
                )
            }

            else -> {
                logger.logWarning("Unexpected output")
                emitEvent(FinishContactSupport)
            }
        }
    }

    suspend fun loadSupportData() {
        // Sent on every load, signed in or not, and tagged with the class that opened contact
        // support.
        analytics.sendEvent(
            "general:contactSupport|bottomSheet:pageview",
            mapOf(
                "class" to (getStateHolder() as ContactSupportCoordinatorStateHolder).callingClassName,
            ),
        )
        // Signed-out users skip the fetch and the view state toggle. Options are evaluated from
        // default settings, so the hours come only from the brand default.
        if (!authHandler.isLoggedIn()) {
            evaluateSupportOptions(OrganizationSettings())
            return
        }

        val organizationId = locationRepository.getPreferences().locationId

        // Sets the view state's second flag to true before the fetch; every outcome below sets it
        // back to false before options are evaluated.
        updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, true) }
        // A local tagged logger, used only for the error reporting in this method.
        val logger: Logger2 by LoggerTagDelegate()
        try {
            // On success, the fetched settings are stored before evaluation, so later FAQ or phone
            // taps use them. On failure, the stored defaults stay and resolve404Error receives the
            // error.
            payRepository.fetchOrganizationSettings(organizationId.orEmpty()).fold(
                onSuccess = { organizationSettings ->
                    updateStateHolder { (it as ContactSupportCoordinatorStateHolder).copy(orgSettings = organizationSettings) }
                    updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, false) }
                    evaluateSupportOptions(
                        orgSettings = organizationSettings,
                    )
                },
                onFailure = { error ->
                    resolve404Error(logger, error)
                    updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, false) }
                    evaluateSupportOptions(
                        orgSettings = OrganizationSettings(),
                    )
                },
            )
        } catch (e: Exception) {
            // Exceptions thrown rather than returned as a failed result are reported and end like
            // a failure: the flag is cleared and the default settings are used.
            ErrorReporter.report(logger, e)
            updateViewState { CoordinatorViewState.copy(it as CoordinatorViewState, false) }
            evaluateSupportOptions(
                orgSettings = OrganizationSettings(),
            )
        }
    }

    suspend fun evaluateSupportOptions(
        orgSettings: OrganizationSettings,
    ) {
        val scheduleString = orgSettings.getHoursText()
        val schedule = parseSchedule(scheduleString)
        // Chat availability is checked on its own and does not depend on the support schedule.
        val isChatSupportAvailable = availabilityChecker.isAvailable()
        // For example, hours that parse but are not open at this moment give UNAVAILABLE, so
        // isTorreDorAvailable is false; a null parse gives DISABLED, which the sheet receives in
        // the same way.
        val scheduleStatus = when {
            (schedule == null) -> ScheduleStatus.DISABLED
            schedule.isOpenNow() -> ScheduleStatus.AVAILABLE
            else -> ScheduleStatus.UNAVAILABLE
        }
        // The bottom sheet event is always emitted first, even when chat is about to open.
        emitEvent(
            NavigateToContactSupportBottomSheet(
                ContactSupportBottomSheetInput(
                    isChatSupportAvailable = isChatSupportAvailable,
                    isTorreDorAvailable = scheduleStatus == ScheduleStatus.AVAILABLE,
                ),
            ),
        )
        // When the chat-on-open flag is set and chat is available, a chat launch follows the sheet
        // event. If chat is unavailable, the flag has no effect and only the sheet is shown.
        if ((getStateHolder() as ContactSupportCoordinatorStateHolder).showChatOnOpen && isChatSupportAvailable) {
            val userData = userRepository.loadUserData()
            emitEvent(LaunchChatAndFinish(userData.userEmailVerified))
        }
    }

    /**
     * The organization's own hours take precedence. Only a null value falls back to a brand
     * default string, one for UberProCard and one shared by every other brand.
     */
    @VisibleForTesting
    fun OrganizationSettings.getHoursText(): String {
        return supportHoursOfOperation ?: when (appConfiguration.brand) {
            AppFlavor.UberProCard -> "00:00-23:59;00:00-23:59;00:00-23:59;00:00-23:59;00:00-23:59;00:00-23:59;00:00-23:59"
            else -> "null;08:30-17:00;08:30-17:00;08:30-17:00;08:30-17:00;08:30-17:00;null"
        }
    }
}
