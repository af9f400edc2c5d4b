/*
 * Drives a direct deposit screen that shows a card account's routing and account numbers, lets the
 * user reveal and copy the account number after a passcode check, and sends a second button either
 * to a login portal or to employer selection. The input builds an immutable state holder. Each
 * action runs as a coroutine that reads the holder, may replace it, then rebuilds content values
 * from it and pushes them into the view state. Organization settings fetched by location id are
 * folded into the holder, and the holder's flags decide the button labels, the description text
 * and where the routing action leads.
 */
package directdeposit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.config.AppConfiguration
import app.coordinator.StateHolder
import app.model.Failure
import app.model.Success
import app.passcode.flow.PasscodeVerificationHandler
import app.coordinator.ViewState
import app.logging.e
import app.ui3.reportError
import app.suspend.LocationRepository
import app.auth.flow.PayRepository
import app.config.AppFlavor
import account.model.AccountNumberButtonState
import app.preauth.OrganizationUpdate
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.wallet.directdeposit.impl.R
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyInput
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyOutput
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class DirectDepositAchCopyViewModel(
  private val analytics: EventTracker,
  private val appConfiguration: app.config.AppConfiguration,
  private val locationRepository: LocationRepository,
  private val payRepository: PayRepository,
  passcodeVerificationHandler: PasscodeVerificationHandler,
  override val savedStateHandle: SavedStateHandle,
  private val dispatcher: CoroutineDispatcher
) : BaseViewModel(
  savedStateHandle
), PasscodeVerificationHandler by passcodeVerificationHandler {

  init {
    initialize()
  }

  /**
   * When loading starts, ConfirmationEffect builds the content, and withContentValues then clears
   * isLoading.
   */
  override fun onLoadingChanged(isLoading: Boolean) {
    if (isLoading) {
      sendAction(DetailsAction.ConfirmationEffect)
    }
  }

  override fun createStateHolder(): StateHolder {
    // The input is cast without a check, so any other input type throws. Login, portal and
    // secondary-button fields start empty or false, so the first content shows the switch-accounts
    // label and the renamed description.
    val ddetailsInput = input as DirectDepositAchCopyInput
    return DirectDepositAchCopyStateHolder(
      cardAccountAch = ddetailsInput.cardAccountAch,
      /** Boolean used to track if the back arrow button should be displayed in the toolbar */
      showBack = ddetailsInput.showBack,
      isLocationlessFlow = ddetailsInput.isLocationlessFlow,
      accountButtonState = AccountNumberButtonState.VIEW,
      hasLogin = false,
      loginPortalUrl = null,
      portalName = null,
      showSecondaryButton = false,
      bankPartner = ddetailsInput.bankPartner
    )
  }

  override fun createViewState(stateHolder: StateHolder): ViewState {
    stateHolder as DirectDepositAchCopyStateHolder
    // The screen starts loading with no content, and stays that way until withContentValues fills
    // it.
    return DirectDepositAchCopyViewState(
      isLoading = true,
      showBackButton = stateHolder.showBack, contentValues = null
    )
  }

  fun sendAction(action: DetailsAction) {
    // Each action gets its own coroutine on the injected dispatcher, so actions are not queued and
    // two can run at once.
    viewModelScope.launch(dispatcher) {
      handleAction(action)
    }
  }

  private suspend fun handleAction(action: DetailsAction) {
    when (action) {
      is DetailsAction.CopyRoutingNumber -> onCopyRoutingNumber()
      is DetailsAction.CopyAccountNumber -> onCopyAccountNumber()
      is DetailsAction.ConfirmationEffect -> loadDirectDepositDetails()
      is DetailsAction.LoadOrganizationSettings -> loadOrganizationSettings()
    }
  }

  private suspend fun onCopyAccountNumber() {
    val stateHolder = (getStateHolder() as DirectDepositAchCopyStateHolder)
    // In VIEW the account number is copied only after the passcode check; in COPY it is copied at
    // once.
    when (stateHolder.accountButtonState) {
      AccountNumberButtonState.VIEW -> {
        // Only a confirmed passcode reveals the number; a failed or cancelled check changes nothing.
        handleResults(
          onSuccess = { _ ->
            if ((getStateHolder() as DirectDepositAchCopyStateHolder).accountButtonState == AccountNumberButtonState.VIEW) {
              // The holder is read again inside the callback, so only a holder still in VIEW flips
              // to COPY. The content is then rebuilt with the full formatted number.
              updateStateHolder {
                (it as DirectDepositAchCopyStateHolder).copy(accountButtonState = AccountNumberButtonState.COPY)
              }
              loadDirectDepositDetails()
            }
          },
          onFailure = {},
        )
      }

      AccountNumberButtonState.COPY -> {
        // The copy event carries the raw accountNumber, not the formatted display value.
        analytics.trackEvent("wallet_account_number_copied")
        emitEvent(CopyAccountNumbers(accountNumber = stateHolder.cardAccountAch.accountNumber))
      }

      // This screen only ever sets VIEW and COPY.
      AccountNumberButtonState.SHOW, AccountNumberButtonState.HIDE -> Unit
    }

  }

  private suspend fun onCopyRoutingNumber() {
    // If the portal branch is taken but loginPortalUrl is null, nothing is emitted.
    val stateHolder = (getStateHolder() as DirectDepositAchCopyStateHolder)

    // Without a usable login portal, hand off to the employer direct deposit selection.
    if ((stateHolder.isLocationlessFlow || !stateHolder.hasLogin) && !stateHolder.showSecondaryButton) {
      // For example, isLocationlessFlow false, hasLogin true and showSecondaryButton false skip
      // this branch and open the portal. This test is the exact negation of the primary-label test
      // in createViewStateContent, so the button text matches where it leads.
      emitEvent(SendOutput(DirectDepositAchCopyOutput.EmployerDirectDepositSelectionClicked))
    } else {
      (getStateHolder() as DirectDepositAchCopyStateHolder).loginPortalUrl
        ?.let { emitEvent(OpenPortalInBrowser(portalUrl = it)) }
    }
  }

  private suspend fun loadOrganizationSettings() {

    try {
      // A missing locationId is sent as an empty string.
      when (val response = payRepository.getOrganizationSettings(locationRepository.getPreferences().locationId.orEmpty())) {
        is Success -> {
          // Settings go into the holder before the content is rebuilt, because the label and
          // description read the updated flags.
          updateStateHolder { OrganizationUpdate(response.value)(it) as StateHolder }
          val contentValues = createViewStateContent()
          updateViewState { (it as DirectDepositAchCopyViewState).withContentValues(contentValues) }
        }
        is Failure -> {
          reportError(logger, response.value)
          emitEvent(ShowErrorDialog(response.value.dialogContent))
        }
      }
    } catch (t: Exception) {
      // A thrown exception is logged and shown as an error dialog with a fixed response code. The
      // view state is left as it was, so isLoading stays true if content was never set.
      val dialog = DialogContent.Error(
        responseCode = 905
      )
      logger.e(t)
      emitEvent(ShowErrorDialog(dialog))
    }
  }

  /**
   * Rebuilds the content values with the formatted account number
   * and updates the ViewState with them
   * */
  private suspend fun loadDirectDepositDetails() {
    // The content is built masked first, and only accountNumberValue is then replaced with
    // formattedAccountNumber.
    val viewStateContent: AchCopyContentValues = createViewStateContent()
    with((getStateHolder() as DirectDepositAchCopyStateHolder)) {
      val contentValues = viewStateContent.copy(accountNumberValue = cardAccountAch.formattedAccountNumber)
      updateViewState { (it as DirectDepositAchCopyViewState).withContentValues(contentValues) }
    }
  }

  /**
   * Creates view state content values
   * Main purpose of the function is to make a copy of stateholder values
   */
  suspend fun createViewStateContent(): AchCopyContentValues {
    with((getStateHolder() as DirectDepositAchCopyStateHolder)) {
      // && binds tighter than ||, so this reads (!isLocationlessFlow && hasLogin) ||
      // showSecondaryButton.
      val primaryButtonLabel = if (!isLocationlessFlow && hasLogin || showSecondaryButton)
        R.string.wallet_direct_deposit_screen_primaryButton
      else R.string.wallet_direct_deposit_switch_accounts_cta
      // Dashes are removed before the last four characters are kept, so "1234-5678" shows "5678"
      // after the masked prefix; a shorter number is kept whole. overrideButtonTextCase is false
      // for one brand flavor only.
      return AchCopyContentValues(
        accountNumberValue = "\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 " +
          cardAccountAch.accountNumber.replace("-", "").takeLast(4),
        routingNumberValue = cardAccountAch.formattedRoutingNumber,
        instructionsStringOrResValue = getAccountDescription(),
        primaryButtonResId = primaryButtonLabel,
        accountButtonState = accountButtonState,
        showSecondaryButton = showSecondaryButton,
        overrideButtonTextCase = appConfiguration.brand != AppFlavor.UberProCard,
        bankPartner = bankPartner
      )
    }
  }

  /**
   * Picks the account description text for the UI based on the state holder
   */
  suspend fun getAccountDescription(): StringOrResValue {
    with((getStateHolder() as DirectDepositAchCopyStateHolder)) {
      val portalName = this.portalName
      // The cases are checked in order, so showSecondaryButton wins over a known portal. The
      // normal text needs a login, a non-null portalName and a flow that is not locationless.
      return when {
        showSecondaryButton -> StringOrResValue.ResValue(
          intArrayOf(R.string.wallet_routing_and_account_info_description_without_portal),
          R.string.wallet_routing_and_account_info_description_without_portal_number
        )
        !isLocationlessFlow && hasLogin && portalName != null -> StringOrResValue.ResValue(
          arrayOf(portalName),
          R.string.wallet_routing_and_account_info_description_normal
        )
        else -> StringOrResValue.ResValue(R.string.wallet_routing_and_account_info_description_renamed)
      }
    }
  }
}
