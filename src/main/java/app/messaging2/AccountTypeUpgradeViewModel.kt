/*
 * Runs an account-type upgrade flow: it checks the user's KYC status, routes each status to a
 * screen, shows terms one page at a time, calls the upgrade, and ends on the account feature list.
 * Every step is started by sendInput, which launches it in its own coroutine. Screen results come
 * back through handleEvent and either start the next input or close the flow. Data shared between
 * steps lives in the coordinator state holder: the pending-screen flag, the remaining terms pages
 * and the fetched card account. emitOutput is where internal outputs become coordinator effects or
 * view-state changes.
 */
package app.messaging2

import account.model.CardTier
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.diagnostics.loggerFor as errorReporter
import app.logging.LoggerTagDelegate as DefaultLogger
import app.logging.logError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.preauth.CydeVelRepository
import app.cydevel.CydeVelRepository as KycRepository
import app.preauth.TermsRepository
import app.ui3.reportApiError
import app.suspend.LocationRepository
import app.suspend.WalletAccountRepository
import app.ui2.TermsSwipeHelper.Companion.currentTermAndNext as splitFirstTerms
import app.ui2.TermsSwipeHelper.Companion.toTermsDataWithCard as toTermsData
import app.terms.TermsFailure as TermsFlowType
import app.verification.status.NeedsAdditionalInfo
import app.verification.status.NeedsReview
import app.verification.status.NotStarted
import app.verification.status.Passed
import app.verification.status.StillProcessing
import app.verification.status.UnderAge
import app.verification.status.Unspecified
import accountupgrade.AccountTypeUpgradeEvent
import accountupgrade.AccountTypeUpgradeViewState as DefaultUiState
import accountupgrade.CloseActivity
import accountupgrade.ShowDialog
import accountupgrade.ShowFeatureList
import accountupgrade.ShowPersona
import app.onboarding.persona.PersonaFlowMode
import accountupgrade.ShowTerms
import app.coordinator.StateHolder
import app.coordinator.ViewEffect
import com.alleria.account.core.impl.upgrade.AccountTypeUpgradeCoordinatorStateHolder
import com.alleria.account.core.impl.upgrade.landing.UpgradeLandingFragment.Companion.UpgradeLandingOutput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.persona.PersonaOutput
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class AccountTypeUpgradeViewModel internal constructor(
  private val dispatcher: CoroutineDispatcher,
  private val cydeVelRepository: CydeVelRepository,
  private val kycRepository: KycRepository,
  private val walletAccountRepository: WalletAccountRepository,
  private val locationRepository: LocationRepository,
  private val termsRepository: TermsRepository,
  private val analytics: EventTracker,
  override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

  init {
    initialize()
  }

  override fun createStateHolder(): AccountTypeUpgradeCoordinatorStateHolder =
    AccountTypeUpgradeCoordinatorStateHolder()

  /**
   * The stateHolder argument is not used, so the first view state is always these three positional
   * flags. A successful status check in startVerification later replaces the whole state with
   * (true, false, false).
   */
  override fun createViewState(stateHolder: StateHolder): DefaultUiState =
    DefaultUiState(false, true, true)

  override fun onLoadingChanged(isFirstLoad: Boolean) {
    // Only the first load starts verification, as a server-verified check with no inquiry data, so
    // later loads do not repeat the status request.
    if (isFirstLoad) {
      sendInput(StartVerification(isServerVerified = true, data = null))
    }
  }

  /**
   * Sets isUpgrading, asks for the KYC status with the optional inquiry data, and branches on
   * resolveUpgradeStatus. isServerVerified only reaches the error output, where it is passed on
   * unchanged.
   */
  private suspend fun startVerification(input: StartVerification) {
    updateViewState { (it as DefaultUiState).copy(isUpgrading = true) }
    val logger = DefaultLogger()
    try {
      when (val response = kycRepository.getKycStatus(input.data)) {
        is Success -> {
          val kycStatus = response.value
          // The state is built new here instead of copied, so any earlier isUpgrading or
          // isShowingKycStillProcessing value is overwritten.
          updateViewState { DefaultUiState(true, false, false) }
          // Any status other than still processing resets the pending screen flag
          if (kycStatus.resolveUpgradeStatus() !is StillProcessing) {
            // Clearing the flag means that if a later check, for example one after Persona
            // finishes, returns StillProcessing, the pending screen is shown again.
            updateStateHolder { (it as AccountTypeUpgradeCoordinatorStateHolder).copy(hasShownPendingScreen = false) }
          }
          // resolveUpgradeStatus is called a second time for the branch. Passed goes on to terms
          // by sending a new input, which runs in its own coroutine rather than being called
          // directly.
          when (kycStatus.resolveUpgradeStatus()) {
            is NeedsReview -> emitOutput(ShowNeedsReview)
            is NeedsAdditionalInfo -> emitOutput(ShowNeedsAdditionalInfo)
            is Passed -> sendInput(LoadTerms)
            is StillProcessing -> {
              // The pending screen is only shown once
              if (!(getStateHolder() as AccountTypeUpgradeCoordinatorStateHolder).hasShownPendingScreen) {
                // The flag is set before the output, so the check above skips the screen on any
                // later StillProcessing result.
                updateStateHolder { (it as AccountTypeUpgradeCoordinatorStateHolder).copy(hasShownPendingScreen = true) }
                emitOutput(ShowStillProcessing)
              }
            }
            is NotStarted -> emitOutput(ShowNotStarted)
            is UnderAge, is Unspecified -> emitOutput(ShowKycFailed(kycStatus.message))
          }
        }
        is Failure -> {
          reportApiError(errorReporter(logger), response.value)
          updateViewState { (it as DefaultUiState).copy(isUpgrading = false) }
          // After an API failure the flow goes no further; the user only sees the error dialog
          // built in emitOutput.
          emitOutput(ShowError(response.value.dialogContent, input.isServerVerified))
        }
      }
    } catch (throwable: Exception) {
      // A thrown exception is wrapped in an UnknownError with code 905. It then takes the same
      // dialog path as an API failure.
      val error = UnknownError(throwable, 905, DialogContent.Error(errorCode = 905))
      logError(errorReporter(logger), throwable)
      updateViewState { (it as DefaultUiState).copy(isUpgrading = false) }
      emitOutput(ShowError(error.dialogContent, input.isServerVerified))
    }
  }

  /**
   * Last step after a successful upgrade. It stores the fetched account, logs a page view and
   * shows the feature list. On an API failure or an exception it still shows the list, using the
   * STANDARD tier and a non-business input.
   */
  private suspend fun loadCardAccountFeatures() {
    val logger = DefaultLogger()
    try {
      when (val response = walletAccountRepository.fetchWalletAccount()) {
        is Success -> {
          val cardAccount = response.value
          updateViewState { (it as DefaultUiState).copy(isUpgrading = false) }
          // The card account is kept in the state holder so that other code reading the holder can
          // use it after this step.
          updateStateHolder { (it as AccountTypeUpgradeCoordinatorStateHolder).copy(cardAccount = cardAccount) }
          analytics.trackEvent("account:essentialToPremierUpgrade|success:pageview")
          val hasGalveMex = locationRepository.hasGalveMexTab()
          val inputParams = AccountFeatureListInput(
            walletAccountType = cardAccount.walletAccountType,
            isBusiness = cardAccount.isBusinessAccount(),
            showGalveMex = hasGalveMex,
            isUpgrade = true
          )
          emitOutput(ShowAccountFeatureList(inputParams))
        }
        is Failure -> {
          reportApiError(errorReporter(logger), response.value)
          updateViewState { (it as DefaultUiState).copy(isUpgrading = false) }
          // Fall back to the standard account feature list
          val hasGalveMex = locationRepository.hasGalveMexTab()
          // The positional arguments match the named ones above: walletAccountType, isBusiness,
          // showGalveMex and isUpgrade.
          val inputParams = AccountFeatureListInput(CardTier.STANDARD, false, hasGalveMex, true)
          emitOutput(ShowAccountFeatureList(inputParams))
        }
      }
    } catch (throwable: Exception) {
      logError(errorReporter(logger), throwable)
      updateViewState { (it as DefaultUiState).copy(isUpgrading = false) }
      val hasGalveMex = locationRepository.hasGalveMexTab()
      val inputParams = AccountFeatureListInput(CardTier.STANDARD, false, hasGalveMex, true)
      emitOutput(ShowAccountFeatureList(inputParams))
    }
  }

  /**
   * Fetches the terms to show. An empty list goes straight to AcceptTerms. Otherwise the list is
   * split into a first page to show now and the rest, which is kept for onTermsOutput.
   */
  private suspend fun loadTermsData() {
    updateViewState { (it as DefaultUiState).copy(isUpgrading = true) }
    val logger = DefaultLogger()
    try {
      when (val response = termsRepository.fetchShowTerms()) {
        is Success -> {
          val terms = response.value
          updateViewState { (it as DefaultUiState).copy(isUpgrading = false) }
          if (terms.isEmpty()) {
            sendInput(AcceptTerms)
            return
          }
          // The flow type comes from isBusinessAccount in the state holder. Business accounts get
          // BUSINESS and all others get ESSENTIAL_TO_PREMIER_UPGRADE.
          val flowType = if ((getStateHolder() as AccountTypeUpgradeCoordinatorStateHolder).isBusinessAccount) TermsFlowType.BUSINESS else TermsFlowType.ESSENTIAL_TO_PREMIER_UPGRADE
          val (currentTerms, remainingTerms) = splitFirstTerms(toTermsData(terms, flowType, true))
          updateStateHolder { (it as AccountTypeUpgradeCoordinatorStateHolder).copy(termsData = remainingTerms) }
          // If the split gives no current page, nothing is emitted. isUpgrading has already been
          // cleared, so the screen just stays idle.
          if (currentTerms != null) {
            emitOutput(ShowTerms(currentTerms))
          }
        }
        is Failure -> {
          reportApiError(errorReporter(logger), response.value)
          updateViewState { (it as DefaultUiState).copy(isUpgrading = false) }
          // Terms errors always pass true to ShowError, the same value used by a server-verified
          // start.
          emitOutput(ShowError(response.value.dialogContent, true))
        }
      }
    } catch (throwable: Exception) {
      val error = UnknownError(throwable, 905, DialogContent.Error(errorCode = 905))
      logError(errorReporter(logger), throwable)
      updateViewState { (it as DefaultUiState).copy(isUpgrading = false) }
      emitOutput(ShowError(error.dialogContent, true))
    }
  }

  /**
   * Called from handleEvent for terms pages. Continue moves through the stored pages, Close ends
   * the flow, and any other output is treated as unexpected.
   */
  suspend fun onTermsOutput(output: TermsOutput) {
    when (output) {
      is TermsOutput.ContinueClicked -> {
        // Show the next pending terms page, or accept once none are left
        val termsData = (getStateHolder() as AccountTypeUpgradeCoordinatorStateHolder).termsData
        // Each Continue shows the next stored page and saves what is left. When a split gives no
        // current page, the terms are accepted.
        val (currentTerms, remainingTerms) = if (termsData != null) splitFirstTerms(termsData) else Pair(null, null)
        updateStateHolder { (it as AccountTypeUpgradeCoordinatorStateHolder).copy(termsData = remainingTerms) }
        if (currentTerms == null) {
          sendInput(AcceptTerms)
        } else {
          emitOutput(ShowTerms(currentTerms))
        }
      }
      is TermsOutput.CloseClicked -> emitOutput(CloseFlow)
      else -> handleUnexpectedOutput()
    }
  }

  /**
   * Sends the stored terms to upgradeAccount. On success it goes on to the feature list, and on
   * failure it shows an error dialog with false as the second argument.
   */
  private suspend fun acceptTerms() {
    updateViewState { (it as DefaultUiState).copy(isUpgrading = true) }
    val logger = DefaultLogger()
    try {
      // A null termsData sends an empty list to upgradeAccount.
      val terms = (getStateHolder() as AccountTypeUpgradeCoordinatorStateHolder).termsData?.terms ?: emptyList()
      when (val response = cydeVelRepository.upgradeAccount(terms)) {
        is Success -> sendInput(LoadCardAccountFeatures)
        is Failure -> {
          reportApiError(errorReporter(logger), response.value)
          updateViewState { (it as DefaultUiState).copy(isUpgrading = false) }
          emitOutput(ShowError(response.value.dialogContent, false))
        }
      }
    } catch (throwable: Exception) {
      val error = UnknownError(throwable, 905, DialogContent.Error(errorCode = 905))
      logError(errorReporter(logger), throwable)
      updateViewState { (it as DefaultUiState).copy(isUpgrading = false) }
      emitOutput(ShowError(error.dialogContent, false))
    }
  }

  private suspend fun handleUnexpectedOutput() {
    // Logs a warning and closes the flow, so an output with no handler does not leave the user
    // stuck on a screen.
    logger.logWarning("Unexpected output", null)
    emitOutput(CloseFlow)
  }

  fun sendInput(input: ScreenInput) {
    // Each input runs in a new coroutine on dispatcher in viewModelScope, so the call returns at
    // once. A chain such as Passed to LoadTerms to AcceptTerms to LoadCardAccountFeatures runs as
    // a series of separate launches, and all of them are cancelled with the view model's scope.
    viewModelScope.launch(dispatcher) {
      when (input) {
        is StartVerification -> startVerification(input)
        LoadTerms -> loadTermsData()
        AcceptTerms -> acceptTerms()
        LoadCardAccountFeatures -> loadCardAccountFeatures()
      }
    }
  }

  /** A screen's output, passed on by AccountTypeUpgradeCoordinatorActivity. */
  fun handleEvent(event: AccountTypeUpgradeEvent) {
    viewModelScope.launch(dispatcher) {
      // Finishing Persona runs verification again with its inquiryId and isServerVerified set to
      // false. Canceling Persona or closing the landing screen ends the flow.
      when (event) {
        is AccountTypeUpgradeEvent.UpgradeLanding -> when (event.output) {
          // Continue on the landing screen starts the same server-verified check as the first
          // load.
          UpgradeLandingOutput.ContinueClicked -> sendInput(StartVerification(isServerVerified = true, data = null))
          UpgradeLandingOutput.CloseClicked -> emitOutput(CloseFlow)
        }
        is AccountTypeUpgradeEvent.Persona -> when (val output = event.output) {
          is PersonaOutput.Finished -> sendInput(StartVerification(isServerVerified = false, data = output.inquiryId))
          PersonaOutput.Canceled -> emitOutput(CloseFlow)
        }
        // A terms page that sent no output counts as an unexpected one.
        is AccountTypeUpgradeEvent.Terms -> event.output?.let { onTermsOutput(it) } ?: handleUnexpectedOutput()
        // The upgrade shows no generic screen with a next step: each of its buttons closes the flow.
        is AccountTypeUpgradeEvent.GenericSimple -> emitOutput(CloseFlow)
        // Continue on the feature list is the end of the upgrade.
        is AccountTypeUpgradeEvent.FeatureList -> emitOutput(CloseFlow)
      }
    }
  }

  /**
   * Hands [output] to the coordinator: the outputs it has a screen or action for become its
   * accountupgrade effects (not started and more documents open Persona), still processing shows
   * the KYC overlay, the rest go on unchanged.
   */
  private suspend fun emitOutput(output: ViewEffect) {
    when (output) {
      // For an error, the dialog's callback calls finish on its argument, so dismissing any error
      // dialog ends the flow as well.
      CloseFlow -> emitEvent(CloseActivity)
      is ShowError -> emitEvent(ShowDialog(output.dialogContent) { it.finish() })
      is ShowAccountFeatureList -> emitEvent(ShowFeatureList(output.input))
      // Both "not started" and "needs additional info" open Persona, each in its own mode.
      ShowNotStarted -> emitEvent(ShowPersona(PersonaFlowMode.STANDARD))
      ShowNeedsAdditionalInfo -> emitEvent(ShowPersona(PersonaFlowMode.ADDITIONAL_INFORMATION))
      // Still processing is shown through a view-state flag, not an event. The flag stays set
      // until a later successful status check rebuilds the state.
      ShowStillProcessing -> updateViewState { (it as DefaultUiState).copy(isShowingKycStillProcessing = true) }
      else -> emitEvent(output)
    }
  }
}
