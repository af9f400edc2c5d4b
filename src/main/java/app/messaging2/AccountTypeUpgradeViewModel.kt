package app.messaging2

import account.model.CardTier
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.diagnostics.logWarning
import app.errors.errorReporter
import app.logging.DefaultLogger
import app.logging.logError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.preauth.CydeVelRepository
import app.preauth.TermsRepository
import app.reporting.reportApiError
import app.suspend.LocationRepository
import app.suspend.WalletAccountRepository
import app.terms.splitFirstTerms
import app.terms.toTermsData
import app.termsflow.TermsFlowType
import app.verification.status.NeedsAdditionalInfo
import app.verification.status.NeedsReview
import app.verification.status.NotStarted
import app.verification.status.Passed
import app.verification.status.StillProcessing
import app.verification.status.UnderAge
import app.verification.status.Unspecified
import com.alleria.account.core.impl.upgrade.AccountTypeUpgradeCoordinatorStateHolder
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class AccountTypeUpgradeViewModel(
  private val dispatcher: CoroutineDispatcher,
  private val cydeVelRepository: CydeVelRepository,
  private val walletAccountRepository: WalletAccountRepository,
  private val locationRepository: LocationRepository,
  private val termsRepository: TermsRepository,
  private val analytics: EventTracker,
  private val savedStateHandle: SavedStateHandle
) : BaseViewModel<AccountTypeUpgradeCoordinatorStateHolder, DefaultUiState, ViewEffect>(savedStateHandle) {

  init {
    initialize()
  }

  override fun getSavedStateHandle(): SavedStateHandle = savedStateHandle

  override fun createStateHolder(): AccountTypeUpgradeCoordinatorStateHolder =
    AccountTypeUpgradeCoordinatorStateHolder()

  override fun createViewState(stateHolder: AccountTypeUpgradeCoordinatorStateHolder): DefaultUiState =
    DefaultUiState(false, true, true)

  override fun loadData(isFirstLoad: Boolean) {
    if (isFirstLoad) {
      // Only the first load starts verification, so reloading the screen does not call
      // upgradeAccount again.
      sendInput(StartVerification(isServerVerified = true, data = null))
    }
  }

  private suspend fun startVerification(input: StartVerification) {
    updateViewState { copy(isUpgrading = true) }
    val logger = DefaultLogger()
    try {
      when (val response = cydeVelRepository.upgradeAccount(input.data)) {
        is Success -> {
          val kycStatus = response.value
          // This replaces the whole view state instead of copying it, so any fields set earlier
          // are dropped.
          updateViewState { DefaultUiState(true, false, false) }
          // Any status other than still processing resets the pending screen flag
          if (kycStatus.status !is StillProcessing) {
            // The flag is cleared before the status branch, so a later StillProcessing shows the
            // pending screen again.
            updateStateHolder { copy(hasShownPendingScreen = false) }
          }
          when (kycStatus.status) {
            is NeedsReview -> emitOutput(ShowNeedsReview)
            is NeedsAdditionalInfo -> emitOutput(ShowNeedsAdditionalInfo)
            is Passed -> sendInput(LoadTerms)
            is StillProcessing -> {
              // The pending screen is only shown once
              if (!getStateHolder().hasShownPendingScreen) {
                // The flag is set before emitting, so a repeated StillProcessing result in the
                // same run does not show the screen twice.
                updateStateHolder { copy(hasShownPendingScreen = true) }
                emitOutput(ShowStillProcessing)
              }
            }
            is NotStarted -> emitOutput(ShowNotStarted)
            is UnderAge, Unspecified -> emitOutput(ShowKycFailed(kycStatus.details))
          }
        }
        is Failure -> {
          reportApiError(errorReporter(logger), response.error)
          updateViewState { copy(isUpgrading = false) }
          // isServerVerified from the input is passed through to the error output unchanged.
          emitOutput(ShowError(response.error.dialogContent, input.isServerVerified))
        }
      }
    } catch (throwable: Exception) {
      // Any thrown exception is shown as an UnknownError with the fixed code 905.
      val error = UnknownError(throwable, 905, DialogContent.Error(errorCode = 905))
      logError(errorReporter(logger), throwable)
      updateViewState { copy(isUpgrading = false) }
      emitOutput(ShowError(error.dialogContent, input.isServerVerified))
    }
  }

  private suspend fun loadCardAccountFeatures() {
    val logger = DefaultLogger()
    try {
      when (val response = walletAccountRepository.fetchWalletAccount()) {
        is Success -> {
          val cardAccount = response.value
          updateViewState { copy(isUpgrading = false) }
          updateStateHolder { copy(cardAccount = cardAccount) }
          // This event fires only when the account fetch succeeds, not on the fallback paths.
          analytics.trackEvent("account:essentialToPremierUpgrade|success:pageview")
          val hasGalveMex = locationRepository.hasGalveMexTab()
          val inputParams = AccountFeatureListInput(
            accountType = cardAccount.tier,
            isSupportedBusinessAccount = cardAccount.isBusinessAccount,
            hasGalveMex = hasGalveMex,
            showAccountUpgradeCheckMarks = true
          )
          emitOutput(ShowAccountFeatureList(inputParams))
        }
        is Failure -> {
          reportApiError(errorReporter(logger), response.error)
          updateViewState { copy(isUpgrading = false) }
          // Fall back to the standard account feature list
          val hasGalveMex = locationRepository.hasGalveMexTab()
          // If the account cannot be fetched, the list falls back to a standard, non-business tier
          // and still shows the upgrade check marks.
          val inputParams = AccountFeatureListInput(CardTier.STANDARD, false, hasGalveMex, true)
          emitOutput(ShowAccountFeatureList(inputParams))
        }
      }
    } catch (throwable: Exception) {
      logError(errorReporter(logger), throwable)
      updateViewState { copy(isUpgrading = false) }
      val hasGalveMex = locationRepository.hasGalveMexTab()
      // Same fallback as a Failure response, so a thrown exception still leads to the feature list
      // instead of an error.
      val inputParams = AccountFeatureListInput(CardTier.STANDARD, false, hasGalveMex, true)
      emitOutput(ShowAccountFeatureList(inputParams))
    }
  }

  private suspend fun loadTermsData() {
    updateViewState { copy(isUpgrading = true) }
    val logger = DefaultLogger()
    try {
      when (val response = termsRepository.fetchShowTerms()) {
        is Success -> {
          val terms = response.value
          updateViewState { copy(isUpgrading = false) }
          // With no terms to show, the flow accepts straight away and skips every terms page.
          if (terms.isEmpty()) {
            sendInput(AcceptTerms)
            return
          }
          val flowType = if (getStateHolder().isBusinessAccount) TermsFlowType.BUSINESS else TermsFlowType.UPGRADE
          // Only the first page is shown now; the rest is stored so that ContinueClicked can page
          // through it.
          val (currentTerms, remainingTerms) = splitFirstTerms(toTermsData(terms, flowType, true))
          updateStateHolder { copy(termsData = remainingTerms) }
          if (currentTerms != null) {
            emitOutput(ShowTerms(currentTerms))
          }
        }
        is Failure -> {
          reportApiError(errorReporter(logger), response.error)
          updateViewState { copy(isUpgrading = false) }
          emitOutput(ShowError(response.error.dialogContent, true))
        }
      }
    } catch (throwable: Exception) {
      val error = UnknownError(throwable, 905, DialogContent.Error(errorCode = 905))
      logError(errorReporter(logger), throwable)
      updateViewState { copy(isUpgrading = false) }
      emitOutput(ShowError(error.dialogContent, true))
    }
  }

  suspend fun onTermsOutput(output: TermsOutput) {
    when (output) {
      is TermsOutput.ContinueClicked -> {
        // Show the next pending terms page, or accept once none are left
        val termsData = getStateHolder().termsData
        // A null termsData counts as nothing left, so the next Continue accepts the terms.
        val (currentTerms, remainingTerms) = if (termsData != null) splitFirstTerms(termsData) else Pair(null, null)
        updateStateHolder { copy(termsData = remainingTerms) }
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

  private suspend fun acceptTerms() {
    updateViewState { copy(isUpgrading = true) }
    val logger = DefaultLogger()
    try {
      // A null termsData sends an empty list to acceptTerms.
      val terms = getStateHolder().termsData?.terms ?: emptyList()
      // On success, isUpgrading stays true; loadCardAccountFeatures clears it once the account is
      // fetched.
      when (val response = cydeVelRepository.acceptTerms(terms)) {
        is Success -> sendInput(LoadCardAccountFeatures)
        is Failure -> {
          reportApiError(errorReporter(logger), response.error)
          updateViewState { copy(isUpgrading = false) }
          emitOutput(ShowError(response.error.dialogContent, false))
        }
      }
    } catch (throwable: Exception) {
      val error = UnknownError(throwable, 905, DialogContent.Error(errorCode = 905))
      logError(errorReporter(logger), throwable)
      updateViewState { copy(isUpgrading = false) }
      emitOutput(ShowError(error.dialogContent, false))
    }
  }

  private suspend fun handleUnexpectedOutput() {
    // Any other terms output is logged and closes the whole flow.
    logWarning("Unexpected output", tag)
    emitOutput(CloseFlow)
  }

  fun sendInput(input: ScreenInput) {
    // Each input runs in its own coroutine on the injected dispatcher, so sendInput returns before
    // the step finishes and a step that chains another input does not wait for it.
    viewModelScope.launch(dispatcher) {
      when (input) {
        is StartVerification -> startVerification(input)
        LoadTerms -> loadTermsData()
        AcceptTerms -> acceptTerms()
        LoadCardAccountFeatures -> loadCardAccountFeatures()
      }
    }
  }
}
