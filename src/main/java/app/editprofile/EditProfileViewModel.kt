/*
 * Backs the edit-profile screen. It loads the user's details, e-mail verification status and card
 * account together, formats the billing address and copies the results into an
 * EditProfileViewState. Screen taps and coordinator outputs arrive through handleAction and
 * dispatchAction. Each is launched in its own coroutine on the injected dispatcher and leads to a
 * state change, a one-shot event such as navigation or a dialog, or a reload. The view state is
 * always changed by copying the current EditProfileViewState, so each cast assumes createViewState
 * built that type.
 */
package app.editprofile

import com.alleria.networking.api.models.Either
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.UserDetailsFetcher
import app.logging.logDefault
import app.logging.LoggerTagDelegate
import app.model.ApiError
import app.model.Failure
import app.model.NTuple2
import app.model.NTuple3
import app.model.Success
import app.model.UnknownError
import app.preauth.AuthSessionStore
import app.preauth.PreAuthUserStorageHandler
import app.signup.send.SendCodeDefaults
import app.suspend.UserRepository
import app.suspend.WalletAccountRepository
import app.ui2.Addresses
import app.ui3.ErrorReporter
import app.ui3.TupleFactory
import app.coordinator.StateHolder
import app.coordinator.ViewState
import com.alleria.account.core.impl.profile.EditProfileInput
import com.alleria.account.core.impl.profile.EditProfileOutput
import com.alleria.account.core.impl.profile.EditProfileStateHolder
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.UserDetails
import com.alleria.models.api.wallet.CardAccount
import com.alleria.navigation.api.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class EditProfileViewModel(
    val walletAccountRepository: WalletAccountRepository,
    val authHandler: SendCodeDefaults,
    val getAndPersistUserDetails: UserDetailsFetcher,
    val authRepository: AuthSessionStore,
    private val userRepository: UserRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * Reloads every field whatever the flag is. The flag only decides whether the overlay loader
     * appears first, so with true the refresh happens without a visible overlay.
     */
    private suspend fun fetchAccountDetails(isVerifiedStateUpdateOnly: Boolean) {
        if (!isVerifiedStateUpdateOnly) {
            updateViewState {
                (it as EditProfileViewState).copy(isOverlayLoaderVisible = true)
            }
        }
        // The logger is a local delegate, so errors logged here carry its tag rather than the
        // class-level logger used in onBackClicked.
        val logger by LoggerTagDelegate()
        try {
            // User details, e-mail verification status and card account are loaded in parallel
            val (result1, result2, result3) = coroutineScope {
                val user = async { getAndPersistUserDetails.fetchUserDetails(authHandler.userId) }
                val isVerified = async { authRepository.authManager.isEmailVerified() }
                val account = async { walletAccountRepository.getWalletAccount() }
                Triple(user.await(), isVerified.await(), account.await())
            }

            when {
                result1 is Either.Success && result2 is Either.Success && result3 is Either.Success -> {
                    // The three values are repacked and then cast back to their concrete types; a
                    // wrong type throws here and is shown as the generic error dialog.
                    val (user, isVerified, account) = TupleFactory.createTriple(
                        NTuple2(result1.value, result2.value),
                        result3.value,
                    )
                    val userDetails = user as UserDetails
                    // A null card account is allowed and yields an empty address.
                    val cardAccount = account as CardAccount?

                    val address = if (cardAccount != null) {
                        with(cardAccount.billingAddress) {
                            buildString {
                                Addresses.append(
                                    this,
                                    addressLine1,
                                    separator = null,
                                )

                                Addresses.append(
                                    this,
                                    addressLine2,
                                    separator = "\n",
                                )

                                Addresses.append(
                                    this,
                                    city,
                                    separator = "\n",
                                )

                                Addresses.append(
                                    this,
                                    state,
                                    separator = ", ",
                                )

                                Addresses.append(
                                    this,
                                    zip,
                                    separator = " ",
                                )
                            }
                        }
                    } else {
                        ""
                    }

                    val emailVerificationStatus = (isVerified as Boolean)

                    // Only the full-success path fills the fields. On a failure the fields keep
                    // their previous values and only the loaders are cleared.
                    updateViewState {
                        (it as EditProfileViewState).copy(
                            isFullScreenLoaderVisible = false,
                            isOverlayLoaderVisible = false,
                            name = userDetails.name,
                            email = userDetails.email,
                            phone = userDetails.phoneNumber,
                            address = address,
                            isVerified = emailVerificationStatus,
                        )
                    }
                }
                // Failures are checked in the order user details, verification, card account. If
                // several fail, only the first is reported and shown.
                result1 is Either.Failure -> {
                    // The failure value is assumed to be an ApiError. Any other type throws and
                    // falls into the generic catch below.
                    val error = result1.value as ApiError

                    ErrorReporter.reportError(
                        logger,
                        error,
                    )

                    updateViewState {
                        (it as EditProfileViewState).copy(isFullScreenLoaderVisible = false, isOverlayLoaderVisible = false)
                    }

                    // The loaders are cleared before the dialog is emitted, so the dialog never
                    // sits on top of a spinner.
                    emitEvent(ShowErrorDialog(error.dialogContent))
                }
                // Same handling as the user-details failure, applied to the e-mail verification
                // lookup.
                result2 is Either.Failure -> {
                    val error = result2.value as ApiError

                    ErrorReporter.reportError(
                        logger,
                        error,
                    )

                    updateViewState {
                        (it as EditProfileViewState).copy(isFullScreenLoaderVisible = false, isOverlayLoaderVisible = false)
                    }

                    emitEvent(ShowErrorDialog(error.dialogContent))
                }
                // Same handling again, for the card account lookup.
                result3 is Either.Failure -> {
                    val error = result3.value as ApiError

                    ErrorReporter.reportError(
                        logger,
                        error,
                    )

                    updateViewState {
                        (it as EditProfileViewState).copy(isFullScreenLoaderVisible = false, isOverlayLoaderVisible = false)
                    }

                    emitEvent(ShowErrorDialog(error.dialogContent))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (se: Exception) {
            // Any exception thrown in the try block, including a failed cast, is turned into this
            // generic error with a fixed code and default dialog content.
            val error = UnknownError(
                se, 905, DialogContent.Error(errorCode = 905),
            )

            // Thrown exceptions are logged directly rather than through ErrorReporter, which
            // handles only ApiError failures.
            logger.logDefault(se)

            updateViewState {
                (it as EditProfileViewState).copy(isFullScreenLoaderVisible = false, isOverlayLoaderVisible = false)
            }

            emitEvent(ShowErrorDialog(error.dialogContent))
        }
    }

    /**
     * Only a change to loading triggers a reload. A change to not loading is ignored.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            dispatchAction(SetLoadingAction(true))
        }
    }

    /**
     * Requires the screen input to be an EditProfileInput. The passcode kept here is later handed
     * to the update-phone flow.
     */
    override fun createStateHolder(): StateHolder {
        return EditProfileStateHolder(
            (input as EditProfileInput).passcode,
        )
    }

    /**
     * The screen starts with the full-screen loader and empty fields. isVerified starts as true,
     * so a Phone tap made before the first load completes goes straight to the update-phone flow.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState {
        return EditProfileViewState(
            isFullScreenLoaderVisible = true,
            isOverlayLoaderVisible = false,
            name = "",
            email = "",
            phone = "",
            address = "",
            isVerified = true,
            showBottomSheet = false,
            bottomSheetType = null,
        )
    }

    /**
     * Each action runs in its own coroutine on the injected dispatcher. A finished address or
     * e-mail flow reloads the details (a cancelled one brings no output); any other action is
     * treated as back navigation.
     */
    fun dispatchAction(action: CoordinatorOutput) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is SetLoadingAction -> fetchAccountDetails(action.isVerifiedStateUpdateOnly)
                is HandleUpdateAddressCoordinatorOutput -> action.output?.let { fetchAccountDetails(false) }
                is HandleUpdateEmailCoordinatorOutput -> action.output?.let { fetchAccountDetails(false) }
                else -> onBackClicked()
            }
        }
    }

    /** Taps on the screen; each runs in its own coroutine on the injected dispatcher. */
    fun handleAction(action: EditProfileClickAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                EditProfileClickAction.Phone -> saveUserPreferences()
                EditProfileClickAction.Email -> {
                    // The sheet state is read when the tap is handled, inside the launched
                    // coroutine.
                    val state = viewState.value as EditProfileViewState
                    // From the verify-e-mail sheet the tap re-sends the verification mail;
                    // otherwise it opens the update-e-mail flow.
                    if (state.showBottomSheet && state.bottomSheetType == EmailVerificationType.VERIFY_EMAIL) {
                        updateEmail(state.email)
                    } else {
                        emitEvent(NavigateToUpdateEmail)
                    }
                }
                EditProfileClickAction.Address -> emitEvent(NavigateToUpdateAddress)
                // Both dismissal paths clear the sheet and its type together, so a sheet type
                // never outlives a hidden sheet.
                EditProfileClickAction.DismissBottomSheet, EditProfileClickAction.TourDismissed -> updateViewState {
                    (it as EditProfileViewState).copy(showBottomSheet = false, bottomSheetType = null)
                }
                // The contact-support sheet is shown through an event, not through showBottomSheet
                // in the view state.
                EditProfileClickAction.OnProceedClick -> emitEvent(ShowContactSupportBottomSheet)
                is EditProfileClickAction.ShowUpdatePersonalInfoSection -> updateViewState {
                    (it as EditProfileViewState).copy(showBottomSheet = true, bottomSheetType = action.selection)
                }
            }
        }
    }

    /**
     * Gates phone changes on e-mail verification. An unverified user gets the verify-e-mail sheet
     * instead of navigation.
     */
    private suspend fun saveUserPreferences() {
        val isEmailVerifiedLocal = (viewState.value as EditProfileViewState).isVerified

        if (!isEmailVerifiedLocal) {
            showVerifyEmail()
        } else {
            // The phone number comes from stored user data, not from the phone field in the view
            // state. userRepository must be a PreAuthUserStorageHandler, or this cast throws.
            val phoneNumber = (userRepository as PreAuthUserStorageHandler).loadUserData().userPhone
            // Uses the state holder built in createStateHolder, so it carries the passcode from
            // the screen input.
            val passcode = (getStateHolder() as EditProfileStateHolder).passcode

            emitEvent(
                NavigateToUpdatePhone(
                    userPhone = phoneNumber,
                    passcode = passcode,
                ),
            )
        }
    }

    /**
     * Reached from dispatchAction for any action it does not recognise. Every call logs an
     * "Unexpected output" exception before sending BackClicked.
     */
    suspend fun onBackClicked() {
        logger.logDefault(IllegalStateException("Unexpected output"))

        emitEvent(SendOutput(EditProfileOutput.BackClicked))
    }

    /**
     * Hides the sheet and shows the overlay before the request, so the user cannot tap the sheet
     * again while it runs.
     */
    private suspend fun updateEmail(email: String) {
        updateViewState {
            (it as EditProfileViewState).copy(isOverlayLoaderVisible = true, showBottomSheet = false)
        }

        val logger by LoggerTagDelegate()
        try {
            // POST email-verification sends the verification mail.
            when (val result = authRepository.authManager.getUserId()) {
                is Either.Success -> {
                    updateViewState {
                        (it as EditProfileViewState).copy(isOverlayLoaderVisible = false)
                    }

                    // Only the success of the call matters here, since its value is unused. The
                    // address shown is the one taken from the view state when the tap was handled.
                    emitEvent(ShowEmailVerificationSent(emailAddress = email))
                }
                is Either.Failure -> {
                    val error = result.value as ApiError

                    ErrorReporter.reportError(
                        logger,
                        error,
                    )

                    // On failure only the overlay is cleared. The sheet stays hidden and the error
                    // dialog follows.
                    updateViewState {
                        (it as EditProfileViewState).copy(isOverlayLoaderVisible = false)
                    }

                    emitEvent(ShowErrorDialog(error.dialogContent))
                }
            }
        } catch (se: Exception) {
            val error = UnknownError(
                se, 905, DialogContent.Error(errorCode = 905),
            )

            logger.logDefault(se)

            // Thrown exceptions lead to the same generic error dialog as in fetchAccountDetails,
            // after the overlay is cleared.
            updateViewState {
                (it as EditProfileViewState).copy(isOverlayLoaderVisible = false)
            }

            emitEvent(ShowErrorDialog(error.dialogContent))
        }
    }

    /**
     * Shows the bottom sheet with the verify-e-mail type. A later Email tap while it is showing
     * re-sends the verification mail instead of opening the update-e-mail flow.
     */
    suspend fun showVerifyEmail() {
        updateViewState {
            (it as EditProfileViewState).copy(
                showBottomSheet = true,
                bottomSheetType = EmailVerificationType.VERIFY_EMAIL,
            )
        }
    }
}
