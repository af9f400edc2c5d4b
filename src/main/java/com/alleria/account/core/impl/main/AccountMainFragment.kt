package com.alleria.account.core.impl.main

import C5.applySystemWindowInsets
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import Ep.AppEventBus
import Fp.AppEventListener
import Fp.AppEvent
import Fp.UnreadCountAppEvent
import app.update.InAppUpdateHandler
import R4.ConnectedAccountsNavigator
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.home.impl.HomeActivity
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab.Account
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.location.selection.LocationSelectionLauncher
import app.ui2.AccountScreens
import app.ui3.collectAsState
import z7.ActivityHost

@AndroidEntryPoint
internal class AccountMainFragment :
    Hilt_AccountMainFragment<NoInput, AccountMainViewComponent>(ACCOUNT_MAIN_KEY),
    ViewEffectHandler,
    AppEventListener {
    override val viewModel by viewModels<AccountMainViewModel>()
    /**
     * registerForActivityResult must run before the fragment is created, which is why it sits in a
     * property initializer.
     */
    private val mileRoActivityResult =
        registerForActivityResult(StartActivityForResult()) {
            // A cancelled or failed add-workplace flow leaves the state unchanged. Only RESULT_OK
            // triggers a refresh.
            if (it.resultCode == RESULT_OK) {
                viewModel.dispatch(RefreshEvent(showNPSDialogIfRequired = true))
            }
        }

    @Inject
    lateinit var inAppUpdateHandler: InAppUpdateHandler

    @Inject
    lateinit var connectedAccountsNavigator: ConnectedAccountsNavigator

    @Inject
    lateinit var onboardingLocationsNavigator: LocationSelectionLauncher

    @Composable
    override fun ScreenContent() {
        val viewState = viewModel.viewState.collectAsState()
        AccountScreens(
            accountMainViewState = viewState.value,
            onEvent = viewModel::handleAction
        )
    }

    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is ConfettiEventState -> navigateToMileRo(effect)
            is EventCState -> inAppUpdateHandler.checkForUpdate()
            is SendOutput -> sendOutput(effect.output)
            is TextFieldState -> navigateToConnectedAccounts()
            is EventDState -> showSignOutDialog()
            is AccountTypeState -> {
                // The loader is hidden before the tab icon changes.
                sendOutput(AccountMainOutput.HideFullScreenLoader)
                refreshHasNotifications(effect.hasNotifications)
            }
            is CardOrderState -> changeLocationAndRefresh(effect)
        }
    }

    companion object {
        const val ACCOUNT_MAIN_KEY = "account_main_key"
    }

    override fun onEvent(event: AppEvent) {
        if (event is UnreadCountAppEvent) {
            // Other app events are ignored. Only unread counts reach the view model.
            viewModel.dispatch(UnreadMessageCountEvent(event.unreadMessageCount))
        }
    }

    override fun onSystemBackClick() {
        sendOutput(AccountMainOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applySystemWindowInsets(this)
    }

    fun navigateToMileRoForDeepLink() {
        // The deep-link entry re-runs initialization with isNPSShown set to true.
        viewModel.dispatch(InitializeAction(isNPSShown = true))
    }

    // App events are only listened to while the fragment is resumed.
    override fun onPause() {
        // Unregistering before super.onPause stops events from arriving while the fragment pauses.
        AppEventBus.getInstance().unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registering after super.onResume means events only arrive once the fragment is fully
        // resumed.
        AppEventBus.getInstance().register(this)
    }

    private fun navigateToMileRo(effect: ConfettiEventState) {
        onboardingLocationsNavigator.launchLocationSelection(
            context = requireActivity(),
            launchMode = effect.mileRoParams,
            deeplink = false,
            activityLauncher = mileRoActivityResult
        )
    }

    private fun navigateToConnectedAccounts() {
        connectedAccountsNavigator.launchConnectedAccounts(requireActivity())
    }

    private fun refreshHasNotifications(hasNotifications: Boolean) {
        // This does nothing when the fragment is hosted outside an ActivityHost or is detached.
        when (val host = activity) {
            is ActivityHost -> {
                Account.isSelected = hasNotifications
                (host as HomeActivity).updateTabIcon(Account)
            }
        }
    }

    private fun changeLocationAndRefresh(effect: CardOrderState) {
        (activity as? ActivityHost)?.setupNavigation(effect.cardOrderParams.cardProductId)
    }

    private fun showSignOutDialog() {
        SimpleDialog.show(
            title = getString(2131887793),
            message = getString(2131887792),
            positiveButton = getString(2131888041),
            negativeButton = getString(2131887369),
            onPositiveClick = {
                viewModel.dispatch(LoadingStateEvent)
            },
            fragmentManager = childFragmentManager
        )
    }
}
