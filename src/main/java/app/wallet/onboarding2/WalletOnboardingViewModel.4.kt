package app.wallet.onboarding2

import app.analytics2.EventTracker
import app.onboarding.persona.PersonaFlowMode
import app.terms.TermsEffect
import app.terms.TermsState
import app.ui2.TermsSwipeHelper
import account.model.CardType
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.persona.PersonaFlowType
import com.alleria.onboarding.base.api.persona.PersonaInput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryInput
import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsInput
import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsOutput
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState

/*
 * Handles the outputs of the KYC status, passcode entry, paycard requirements and
 * terms screens of the wallet onboarding flow.
 */
class WalletOnboardingViewModel(
    analytics: EventTracker,
    private val analytics2: EventTracker
) : BaseViewModel<WalletOnboardingState, InternalEvent>(analytics) {

    private suspend fun handleKycStatus(event: KycStatusOutput) {
        when (event) {
            is KycStatusOutput.ContinueClicked -> {
                when (val status = event.status) {
                    is KycStatusViewState.AdditionalInfo -> {
                        // The flag is set before Persona is launched, and the holder is read after
                        // the update, so the input reflects the new state.
                        updateStateHolder {
                            copy(personaInProgress = true)
                        }
                        analytics2.trackEvent(
                            event = "onboardingV2:kyc|preAdditionalDocumentation:primary.tap"
                        )
                        // A lookup counts as native only when a result exists, and userToken is
                        // then taken from it; with no result the token is null.
                        val holder = getStateHolder()
                        emitEvent(
                            LaunchPersonaAction(
                                personaInput = PersonaInput(
                                    personaFlowType = PersonaFlowType.Onboarding(
                                        personaFlowMode = PersonaFlowMode.ADDITIONAL_INFORMATION,
                                        isInstantCardLookedUpNatively = holder.instantCardLookUpResult != null,
                                        usingLocationLink = holder.usingLocationLink,
                                        isPasscodeConfirmed = getStateHolder().isPasscodeConfirmed,
                                        userToken = holder.instantCardLookUpResult?.userToken
                                    )
                                )
                            )
                        )
                    }

                    is KycStatusViewState.Failed -> emitEvent(RetryInstantCardLookUp)
                    is KycStatusViewState.NeedsReview -> {
                        analytics2.trackEvent(status.mixpanelContinueEvent)
                        emitEvent(CloseNavigation)
                    }

                    is KycStatusViewState.StillProcessing -> dispatchAction(PersonaFinishedState(null))
                    is KycStatusViewState.UnderAge -> {
                        analytics2.trackEvent(status.mixpanelContinueEvent)
                        emitEvent(RetryInstantCardLookUp)
                    }
                }
            }

            is KycStatusOutput.TertiaryClicked -> {
                // Only AdditionalInfo allows "skip for now". Any other status returns early, so
                // neither the tap event nor the passcode screen is sent.
                when (event.status) {
                    is KycStatusViewState.AdditionalInfo -> {
                        updateStateHolder {
                            copy(hasSelectedSkipForNow = true)
                        }
                    }

                    else -> {
                        handleUnexpectedOutput()
                        return
                    }
                }
                analytics2.trackEvent(event = "onboardingV2:kyc|preAdditionalDocumentation:tertiary.tap")
                // After skipping additional info, the flow continues to adding a new passcode.
                emitEvent(
                    buildPasscodeEntryState(
                        passcodeFlow = PasscodeEntryFlow.Add(),
                        isMetrolinkFlow = false,
                        isWeltaFenFlow = getStateHolder().isWeltaFenFlow,
                        shouldShowToolbar = getStateHolder().allowFlowCancellation
                    )
                )
            }

            is KycStatusOutput.CloseClicked -> {
                // This local shadows the event parameter. Only the UnderAge status tracks a close
                // event; every status navigates back.
                val event = event.status
                if (event is KycStatusViewState.UnderAge) {
                    analytics2.trackEvent(event.mixpanelCloseEvent)
                }
                emitEvent(BackNavigation)
            }

            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handlePasscodeEntry(output: PasscodeEntryOutput) {
        when (output) {
            is PasscodeEntryOutput.Continue -> {
                val enteredPasscode = output.enteredPasscode
                // The confirm screen is shown only when confirmation is needed and a passcode was
                // entered. Every other Continue, including needsConfirm with a null passcode, goes
                // straight to the confirmation update.
                if (output.needsConfirm && enteredPasscode != null) {
                    val holder = getStateHolder()
                    emitEvent(
                        buildPasscodeEntryState(
                            passcodeFlow = PasscodeEntryFlow.Confirm(enteredPasscode, false, false),
                            isMetrolinkFlow = false,
                            isWeltaFenFlow = holder.isWeltaFenFlow,
                            shouldShowToolbar = holder.allowFlowCancellation
                        )
                    )
                } else {
                    dispatchAction(UpdatePasscodeConfirmation)
                }
            }

            is PasscodeEntryOutput.BackClicked -> {
                emitEvent(BackNavigation)
            }
            is PasscodeEntryOutput.CloseClicked -> {
                emitEvent(CloseNavigation)
            }
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handlePaycardRequirements(event: ActionEvent) {
        when (event) {
            is PaycardRequirementsOutput.ContinueClicked -> {
                val holder = getStateHolder()
                emitEvent(
                    NavigateToDobEntry(
                        dobEntryInput = DobEntryInput(
                            fullDob = holder.kycStatus?.birthdate,
                            allowFlowCancellation = holder.allowFlowCancellation
                        )
                    )
                )
            }
            is PaycardRequirementsOutput.BackClicked -> {
                emitEvent(BackNavigation)
            }
            PaycardRequirementsOutput.CloseClicked -> {
                emitEvent(CloseNavigation)
            }
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handleTerms(effect: TermsEffect) {
        when (effect) {
            is TermsOutput.ContinueClicked -> {
                val holder = getStateHolder()
                // Terms are shown one at a time: the helper splits the stored data into the term
                // to show now and the rest. With no stored data both are null, so the account-type
                // branches below decide the next screen.
                val (termsToDisplay, nextTerms) = holder.termsData?.let { termsData ->
                    TermsSwipeHelper.currentTermAndNext(termsData)
                } ?: Pair<TermsState?, TermsData?>(null, null)
                // The rest is saved before navigating, so the next ContinueClicked shows the
                // following term. On the last term this sets termsData to null.
                updateStateHolder {
                    copy(termsData = nextTerms)
                }
                // Branch order matters: pending terms come first, then the paycard requirements,
                // then the business premier landing, and only then the final dispatch.
                if (termsToDisplay != null) {
                    emitEvent(NavigateToTerms(termsToDisplay))
                } else if (holder.accountType == CardType.PAYCARD) {
                    emitEvent(
                        NavigateToPaycardRequirements(
                            input = PaycardRequirementsInput(
                                allowFlowCancellation = holder.allowFlowCancellation
                            )
                        )
                    )
                } else if (holder.isBusinessPremier) {
                    emitEvent(ValsaVexLanding)
                } else {
                    dispatchAction(UpdateTermsHiddenMobileOnly(false))
                }
            }

            is TermsOutput.BackClicked -> {
                // The back choice is recorded in state before navigating away.
                updateStateHolder {
                    copy(hasSelectedBackFromTerms = true)
                }
                emitEvent(BackNavigation)
            }
            is TermsOutput.CloseClicked -> {
                emitEvent(CloseNavigation)
            }
            else -> handleUnexpectedOutput()
        }
    }
}
