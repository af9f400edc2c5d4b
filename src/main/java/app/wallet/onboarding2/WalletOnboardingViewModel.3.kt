package app.wallet.onboarding2

import app.analytics2.EventTracker
import app.braze.BrazeTracker
import app.config.AppConfiguration
import app.config.AppFlavor
import app.onboarding.persona.PersonaFlowMode
import app.signup.businesstype.BusinessTypeSelectionEvent
import app.signup.dobentry.DobEntryEvent
import app.signup.kyc.KycPrecursorEvent
import app.terms.primer.CardOrderEvent
import app.theme.AppTheme
import app.transactions.AddressVerifier
import app.ui2.TermsSwipeHelper
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.persona.PersonaFlowType
import com.alleria.onboarding.base.api.persona.PersonaInput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput
import com.alleria.onboarding.base.api.terms.TermsInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorOutput
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionOutput
import com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerOutput
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder

class WalletOnboardingViewModel(
  val permissionsStateHolderProvider: AppTheme,
  val accountStateHolder: EventTracker,
  val deviceKeyUtils: AddressVerifier,
  val appConfigurationHandler: AppConfiguration,
  val preauthRouter: BrazeTracker,
) : BaseViewModel() {

  private suspend fun routeAfterKyc(switchPasscodeConfirmed: Boolean) {
    val kycStatus = getStateHolder<WalletOnboardingCoordinatorStateHolder>().kycStatus
    when {
      // A verified address or an unverified address is enough to continue. When both are null, the
      // flow shows the KYC result, resets with a null success flag, and returns before the
      // brand-specific step below.
      kycStatus?.raltaRel != null || kycStatus?.address != null -> {
        updateStateHolder { copy(currentRoute = CardRoute.PrimaryAddress) }
      }
      else -> {
        updateStateHolder { copy(currentRoute = CardRoute.KycResult()) }
        emitEvent(NavigationEvent.ResetAction(success = null))
        return
      }
    }

    // Only reached once an address is on file. The one brand matched here completes at once. Every
    // other brand goes on to the US-deliverable address check, which receives the passcode flag.
    when (appConfigurationHandler.brand) {
      AppFlavor.UberProCard ->
        dispatchAction(BusinessRuleAction.CompleteAction)
      else ->
        dispatchAction(KycAction.CheckIfUsDeliverableAddress(
          passcodeConfirmed = switchPasscodeConfirmed
        ))
    }
  }

  private suspend fun handleBusinessTypeSelection(
    event: BusinessTypeSelectionEvent
  ) {
    when (event) {
      is BusinessTypeSelectionOutput.BackClicked -> {
        emitEvent(NavigationEvent.BackNavigation)
      }

      is BusinessTypeSelectionOutput.ContinueClicked -> {
        val businessTypeSelectionOutput = event
        // The chosen business type is stored before the KYC action runs, so that step can read it
        // from state.
        updateStateHolder {
          copy(businessType = businessTypeSelectionOutput.businessType)
        }
        dispatchAction(KycAction.BooleanState(success = false))
      }

      else -> {
        handleUnexpectedOutput()
      }
    }
  }

  private suspend fun handleCardTermsPrimer(
    event: CardOrderEvent
  ) {
    when (event) {
      is CardTermsPrimerOutput.CloseClicked -> {
        emitEvent(NavigationEvent.CloseNavigation)
      }

      is CardTermsPrimerOutput.ContinueClicked -> {
        // With no terms data the pair is (null, null).
        val determinePair = getStateHolder<WalletOnboardingCoordinatorStateHolder>().termsData?.let {
          TermsSwipeHelper.currentTermAndNext(it)
        } ?: (null to null)

        val term = determinePair.first
        val nextTermsData = determinePair.second

        // The route and the remaining terms are stored before the null check below. So even when
        // no term is found, the state already points at the terms route and its terms data is
        // null.
        updateStateHolder {
          copy(
            termsData = nextTermsData,
            currentRoute = CardRoute.Terms(
              showClose = true,
              triggerPoint = TermsTriggerPoint.PrimerContinue
            )
          )
        }
        if (term == null) {
          handleUnexpectedOutput()
          return
        }

        // Inline terms are rebuilt with isLastTerm forced to true and all other fields kept. Other
        // term types are passed through unchanged.
        when (term) {
          is TermsInput.Inline ->
            emitEvent(NavigationEvent.NavigateToTerms(
              TermsInput.Inline(
                term = term.term,
                position = term.position,
                flow = term.flow,
                termsSize = term.termsSize,
                isLastTerm = true,
                showClose = term.showClose,
              )
            ))

          else ->
            emitEvent(NavigationEvent.NavigateToTerms(term))
        }
      }

      else -> {
        handleUnexpectedOutput()
      }
    }
  }

  private suspend fun handleDobEntry(
    event: DobEntryEvent
  ) {
    when (event) {
      is DobEntryOutput.ContinueClicked -> {
        val dobEntryOutput = event
        // The date of birth is stored before the same false BooleanState action that business-type
        // selection sends.
        updateStateHolder {
          copy(dateOfBirth = dobEntryOutput.dateOfBirth)
        }
        dispatchAction(KycAction.BooleanState(success = false))
      }

      is DobEntryOutput.BackClicked -> {
        emitEvent(NavigationEvent.BackNavigation)
      }

      is DobEntryOutput.CloseClicked -> {
        emitEvent(NavigationEvent.CloseNavigation)
      }

      else -> {
        handleUnexpectedOutput()
      }
    }
  }

  private suspend fun handleKycPrecursor(
    event: KycPrecursorEvent
  ) {
    when (event) {
      is KycPrecursorOutput.ContinueClicked -> {
        val stateHolder = getStateHolder<WalletOnboardingCoordinatorStateHolder>()
        // The user counts as an instant-card user whenever a lookup result exists. In that case
        // its userToken becomes deviceSetupUrl, which stays null when there is no lookup result.
        val instantCardUser = stateHolder.instantCardLookUpResult != null

        val hasLocationAddress = stateHolder.usingLocationLink
        val isPasscodeSet = getStateHolder<WalletOnboardingCoordinatorStateHolder>().isPasscodeConfirmed
        val deviceSetupUrl = stateHolder.instantCardLookUpResult?.userToken
        val personaInput = PersonaInput(
          type = PersonaFlowType.Onboarding(
            mode = PersonaFlowMode.STANDARD,
            isInstantCardUser = instantCardUser,
            hasLocationAddress = hasLocationAddress,
            isPasscodeSet = isPasscodeSet,
            deviceSetupUrl = deviceSetupUrl
          )
        )
        emitEvent(NavigationEvent.LaunchPersonaAction(personaInput))
      }
      is KycPrecursorOutput.CloseClicked -> emitEvent(NavigationEvent.CloseNavigation)
      else -> handleUnexpectedOutput()
    }
  }

}
