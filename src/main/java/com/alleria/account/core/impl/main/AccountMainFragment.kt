package com.alleria.account.core.impl.main

import C5.applySystemWindowInsets
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import app.ui.actions.EventHub as AppEventBus
import appevents.EwaAppEventListener as AppEventListener
import appevents.EwaAppEvent as AppEvent
import appevents.UnreadCountAppEvent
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
import app.ui2.AccountScreen
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.alleria.home.impl.HomeActivity as ActivityHost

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
                viewModel.dispatch(RefreshEvent(true))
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
        AccountScreen(
            viewState = viewState.value as AccountMainViewState,
            actionHandler = viewModel::dispatch
        )
    }

    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is NavigateToMileRoAction -> navigateToMileRo(effect)
            is CheckForInAppUpdate -> inAppUpdateHandler.showDialog()
            is SendOutput -> sendOutput(effect.output)
            is NavigateToConnectedAccounts -> navigateToConnectedAccounts()
            is ShowSignOutDialog -> showSignOutDialog()
            is HideFullScreenLoaderAction -> {
                // The loader is hidden before the tab icon changes.
                sendOutput(AccountMainOutput.HideFullScreenLoader)
                refreshHasNotifications(effect.hasNotifications)
            }
            is GoToEmployer -> changeLocationAndRefresh(effect)
        }
    }

    companion object {
        const val ACCOUNT_MAIN_KEY = "account_main_key"

        // The add-workplace result (R.CallbackDispatcher kind 12): only RESULT_OK refreshes.
        fun handleActivityResult(fragment: AccountMainFragment, result: androidx.activity.result.ActivityResult) {
            if (result.resultCode == RESULT_OK) fragment.viewModel.dispatch(RefreshEvent(true))
        }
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
        viewModel.dispatch(InitializeAction(true))
    }

    // App events are only listened to while the fragment is resumed.
    override fun onPause() {
        // Unregistering before super.onPause stops events from arriving while the fragment pauses.
        AppEventBus.getInstance().let { bus -> bus.scope.launch { bus.unregister(this@AccountMainFragment) } }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registering after super.onResume means events only arrive once the fragment is fully
        // resumed.
        AppEventBus.getInstance().let { bus -> bus.scope.launch { bus.register(this@AccountMainFragment) } }
    }

    private fun navigateToMileRo(effect: NavigateToMileRoAction) {
        onboardingLocationsNavigator.launchLocationSelection(
            context = requireActivity(),
            canSkip = effect.noCurrentEmployer,
            forceShow = false,
            launcher = mileRoActivityResult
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

    private fun changeLocationAndRefresh(effect: GoToEmployer) {
        (activity as? ActivityHost)?.setupNavigation(effect.locationId)
    }

    private fun showSignOutDialog() {
        SimpleDialog.show(
            title = getString(2131887793),
            message = getString(2131887792),
            positiveButtonText = getString(2131888041),
            negativeButtonText = getString(2131887369),
            onPositiveButtonClick = {
                viewModel.dispatch(SignOutConfirmed)
            },
            fragmentManager = childFragmentManager,
            tag = "AccountMainFragment",
        )
    }
}
