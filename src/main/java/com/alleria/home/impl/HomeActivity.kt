/*
 * Hosts the home screen: onCreate binds the layout, registers with EventHub, collects sticky tab
 * events and calls setupNavigation, which builds the nav graph and opens the home coordinator with
 * a location id. The coordinator answers through the "home_key" fragment result, and
 * ContinueWithLocationData leads to showTabs. showTabs filters the bottom bar, wires tab
 * navigation, opens the first tab and then applies any tab carried by the calling intent.
 * selectTab and the item listener share selectingTabFromCode so that only real user taps are
 * tracked. onDestroy undoes the registration, holder reference, flag and binding set up in
 * onCreate.
 */
package com.alleria.home.impl

import account.AccountNavigator
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import appevents.EwaAppEvent
import appevents.EwaAppEventListener
import app.launch.AppLaunchNavigator
import zendesk.conversationkit.internal.AvailabilityChecker
import braze.BrazeTracker
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.home.impl.coordinator.HomeCoordinatorInput
import com.alleria.home.impl.coordinator.HomeCoordinatorOutput
import com.alleria.home.impl.databinding.HomeActivityBinding
import com.alleria.logging.api.logger.BranchLogger
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import contactsupport.ContactSupportNavigator
import debug.DebugKeyListener
import app.ui.actions.EventHub
import app.events.EventEmitter
import ewacore.EwaCoreNavigator
import features.EnabledFeatures
import app.ui2.HomeNavGraphFactory
import homestate.AppActivityMarker
import homestate.DisplayFlags
import app.home.support.HomeActivityBase
import app.home.support.HomeActivityHolder
import app.home.support.HomeNavigationListener
import inappupdate.InAppUpdateProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logdelegate.LoggerDelegate
import app.account.MaintenanceChecker
import marketplace.MarketplaceNavigator
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import mixpanel.MixpanelApi
import navigation.BottomNavigationHost
import app.platform.PlatformAdapter
import registration.ScreenRegistration
import app.sorting.RewardsNavigator
import routing.HomeRouter
import app.transactions.AppearanceSetter
import app.transactions.UnacceptedTermsHandler
import app.support2.SupportSubmitter
import app.analytics2.EventTracker
import app.suspend.LocationRepository
import app.suspend.UserRepository

class HomeActivity : HomeActivityBase(), EwaAppEventListener, AppActivityMarker, BottomNavigationHost {
    private val logger: BranchLogger by LoggerDelegate(2)

    val screenRegistration = ScreenRegistration()

    @Inject
    lateinit var launchRouter: HomeRouter

    @Inject
    lateinit var accountNavigator: AccountNavigator

    @Inject
    lateinit var inAppUpdateHandler: InAppUpdateProvider

    @Inject
    lateinit var brazeTracker: BrazeTracker

    @Inject
    lateinit var sharedStateHolder: AvailabilityChecker

    @Inject
    lateinit var inAppMessageHandler: PlatformAdapter

    @Inject
    lateinit var featureGate: EventEmitter

    /** The app's event emitter (featureGate), under the name the home coroutines post through. */
    val eventHandler: EventEmitter
        get() = featureGate

    @Inject
    lateinit var galveMexNavigator: MarketplaceNavigator

    @Inject
    lateinit var rewardsNavigator: RewardsNavigator

    @Inject
    lateinit var announcementSnackbarHandler: app.announcement.AnnouncementSnackbarHandler

    @Inject
    lateinit var walletCoreNavigator: ContactSupportNavigator

    @Inject
    lateinit var ewaCoreNavigator: EwaCoreNavigator

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Set in onCreate and cleared in onDestroy. Every method using binding!! must run between
     * those two calls, and only updateTabIcon tolerates null.
     */
    private var binding: HomeActivityBinding? = null

    /**
     * True only while selectTab assigns selectedItemId, which lets the item-selected listener tell
     * code-driven selections from taps.
     */
    private var selectingTabFromCode = false

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    @Inject
    lateinit var notificationHandler: AppearanceSetter

    @Inject
    lateinit var appLaunchNavigator: AppLaunchNavigator

    @Inject
    lateinit var navigationFactory: UnacceptedTermsHandler

    @Inject
    lateinit var homeActivityContextProvider: HomeActivityHolder

    @Inject
    lateinit var outInMessageManager: BrazeInAppMessageManager

    @Inject
    lateinit var mixpanelApi: MixpanelApi

    @Inject
    lateinit var configStore: MaintenanceChecker

    @Inject
    lateinit var sessionTracker: UserRepository

    @Inject
    lateinit var consentManager: LocationRepository

    @Inject
    lateinit var debugOnlyKeyListener: DebugKeyListener

    @Inject
    lateinit var featureToggles: EnabledFeatures

    @Inject
    lateinit var pinLockManager: SupportSubmitter

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // handleCallingIntent reads the activity's intent property, so the new intent must replace
        // the old one first or the old extras would be read again.
        setIntent(intent)
        handleCallingIntent()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
        }
    }

    override fun onDestroy() {
        val eventHub = EventHub.getInstance()
        // Launched on the hub's own scope rather than lifecycleScope, which is cancelled as the
        // activity is destroyed. This pairs with the register call in onCreate.
        eventHub.scope.launch { eventHub.unregister(this@HomeActivity) }
        super.onDestroy()
        // Undoes the holder reference and resumed flag that onCreate set.
        homeActivityContextProvider.activity = null
        mixpanelApi.stopSession()
        DisplayFlags.isHomeActivityResumed = false
        binding = null
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // The debug listener sees every key first, but its result is ignored and super's result is
        // returned.
        debugOnlyKeyListener.onKeyDown(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change delivered here rebuilds nothing in place: the launch flow is
        // started afresh and this activity ends.
        startActivity(appLaunchNavigator.createIntent(this))
        finish()
    }

    override fun onEvent(ewaAppEvent: EwaAppEvent) {
        lifecycleScope.launch(dispatcher) {
        }
    }

    fun handleCallingIntent() {
        // Acts only when the extra equals 9006, with 0 used when it is absent. Both extras are
        // removed before acting, so a second call on the same intent, such as the one from
        // showTabs, does nothing. Example: action "branchPay" selects Ewa, while a blank or
        // missing action only clears the extras.
        val callingActivity = intent.getIntExtra("calling_activity", 0)

        if (callingActivity == 9006) {
            val bottomTabKey = intent.getStringExtra("action") ?: ""
            intent.removeExtra("calling_activity")
            intent.removeExtra("action")
            if (bottomTabKey.isNotBlank()) {
                if (bottomTabKey == "branchPay") {
                    selectTab(BottomNavigationTab.Ewa)
                } else if (bottomTabKey == "DEEP_LINK_TAB") {
                    // With no "home_tab_event" parcelable the current tab stays as it is.
                    intent?.getParcelableExtra<StickyEvent.ChangeTab>("home_tab_event")?.let { data ->
                        data.subAction?.let {
                            // The tab's coordinator takes the subAction from the sticky event (postChangeTab).
                            lifecycleScope.launch { eventHandler.post(data) }
                        }
                        // The tab event always carries one of the home tabs.
                        selectTab(data.tab as BottomNavigationTab)
                    }
                }
            }
        }
    }

    fun trackTabTap(tab: BottomNavigationTab) {
        // Ewa taps go to both eventTracker and Braze, while Wallet and Account go to eventTracker
        // only. Any other tab is not tracked.
        when (tab) {
            BottomNavigationTab.Ewa -> {
                eventTracker.trackEvent("pay_tab_tap")
                brazeTracker.braze.logCustomEvent("pay_tab_tap")
            }
            BottomNavigationTab.Wallet -> eventTracker.trackEvent("wallet_tab_tap")
            BottomNavigationTab.Account -> eventTracker.trackEvent("grow_tab_tap")
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent, then bound, so setContentView can take the binding's root.
        val inflaterView = layoutInflater.inflate(R.layout.home_activity, null)
        binding =
            HomeActivityBinding.bind(
                inflaterView,
            )
        setContentView(binding!!.root)
        enableEdgeToEdge()

        homeActivityContextProvider.activity = this
        DisplayFlags.isHomeActivityResumed = true

        val eventHub = EventHub.getInstance()
        // Matched by the unregister in onDestroy.
        eventHub.scope.launch { eventHub.register(this@HomeActivity) }

        lifecycleScope.launch {
            // Tab changes posted as sticky events (deep links, other tabs' offers): StickyEventCollector kind 1.
            eventHandler.events.collect(app.event.collector.StickyEventCollector(this@HomeActivity, 1))
        }

        // Called with no location id, so the coordinator starts from its default input.
        inAppUpdateHandler.attachHost(this)

        setupNavigation(null)
    }

    fun setupNavigation(locationId: String?) {
        val navHostFragment = supportFragmentManager.findFragmentById(
            binding!!.navHostContainer.id
        ) as NavHostFragment

        // Tied to this activity's lifecycle, so results are delivered only while it is at least
        // started. A result without "output_key" reaches the null branch and is ignored.
        navHostFragment.childFragmentManager.setFragmentResultListener(
            "home_key",
            this,
        ) { _, result ->
            // The home coordinator's outputs: the tabs the location offers, or closing home.
            @Suppress("DEPRECATION")
            when (val output = result.getParcelable<HomeCoordinatorOutput>("output_key")) {
                is HomeCoordinatorOutput.ContinueWithLocationData -> showTabs(output.bottomNavigationTabs, navHostFragment.navController)
                is HomeCoordinatorOutput.FinishHomeActivity -> finish()
                null -> Unit
            }
        }

        val navController = navHostFragment.navController

        // The graph holds the home coordinator plus one destination per tab, built from the
        // injected navigators.
        val navGraph = HomeNavGraphFactory.create(
            navController = navController,
            accountNavigator = accountNavigator,
            marketplaceNavigator = galveMexNavigator,
            rewardsNavigator = rewardsNavigator,
            contactSupportNavigator = walletCoreNavigator,
            ewaCoreNavigator = ewaCoreNavigator,
            containerId = R.id.homeCoordinatorFragment,
        )

        // The graph must be set before navigate, or the coordinator id would not resolve.
        navController.setGraph(navGraph, null)

        navController.addOnDestinationChangedListener(HomeNavigationListener(this))

        val startupInput = HomeCoordinatorInput(locationId)
        // Hands the location id, which is null at startup, to the coordinator under "input_key".
        navController.navigate(
            R.id.homeCoordinatorFragment,
            bundleOf("input_key" to startupInput),
            navOptions {
                // Inclusive pop replaces any coordinator already on the stack, so calling
                // setupNavigation again never stacks a second one.
                popUpTo(R.id.homeCoordinatorFragment) { inclusive = true }
            },
        )
    }

    /**
     * Shows only the given tabs in the bottom bar and opens the first. A tapped tab opens its
     * coordinator: the graph's destination under the tab's menu item id (HomeNavGraphFactory),
     * above the home coordinator.
     */
    fun showTabs(tabs: List<BottomNavigationTab>, navController: NavController) {
        binding!!.run {
            val menu = bottomNavigation.menu
            for (index in 0 until menu.size()) {
                val item = menu.getItem(index)
                // An item stays visible only if some tab has its id. Example: tabs [Ewa, Wallet]
                // hide the Account item.
                item.isVisible = tabs.any { it.id == item.itemId }
            }
            bottomNavigation.setOnItemSelectedListener { item ->
                val tab = tabs.firstOrNull { it.id == item.itemId } ?: return@setOnItemSelectedListener false
                // Code-driven selections from selectTab are skipped, so analytics count taps only.
                if (!selectingTabFromCode) trackTabTap(tab)
                navController.navigate(tab.id, null, navOptions {
                    // Popping to the coordinator without removing it, plus launchSingleTop, leaves
                    // the back stack as the coordinator with one tab on top. The previous tab's
                    // screens are dropped.
                    popUpTo(R.id.homeCoordinatorFragment) { inclusive = false }
                    launchSingleTop = true
                })
                true
            }
            // With no reselect listener the bottom bar sends a reselection to the item-selected
            // listener, so the selections below navigate even when the item is already checked.
            bottomNavigation.setOnItemReselectedListener(null)
        }
        // An empty list selects nothing.
        tabs.firstOrNull()?.let { selectTab(it) }
        // Runs after the tabs are visible and the first one is open, so a deep-linked tab can
        // override that first selection.
        handleCallingIntent()
        // Once the first tab is open, the tab shown stays as it is when selected again (a tab change to it keeps its screens).
        binding!!.bottomNavigation.setOnItemReselectedListener { }
    }

    override fun showBottomNavigation() {
        binding!!.run {
            // The shadow is always shown and hidden together with the bar.
            bottomNavigation.visibility = View.VISIBLE
            bottomNavShadow.visibility = View.VISIBLE
        }
    }

    override fun hideBottomNavigation() {
        binding!!.run {
            bottomNavigation.visibility = View.GONE
            bottomNavShadow.visibility = View.GONE
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val dispatcher = onBackPressedDispatcher
        // Registered callbacks, such as those from fragments, take precedence over this method's
        // own handling.
        if (dispatcher.hasEnabledCallbacks()) {
            dispatcher.onBackPressed()
            return
        }

        val fragmentManager = supportFragmentManager
        val navHostFragment = fragmentManager.primaryNavigationFragment
        val navController = navHostFragment?.let { NavHostFragment.findNavController(it) }
        // With no primary navigation fragment the count is 0. A count of 0 or 1 falls through to
        // the default behaviour, while 2, the coordinator plus a tab, navigates up instead.
        val backStackCount = navHostFragment?.childFragmentManager?.backStackEntryCount ?: 0

        if (backStackCount <= 1) {
            super.onBackPressed()
            return
        }

        navController?.navigateUp()
    }

    override fun selectTab(tab: BottomNavigationTab) {
        binding!!.run {
            selectingTabFromCode = true
            // finally resets the flag even if the assignment throws, so later taps are still
            // tracked.
            try {
                // The item-selected listener runs during this assignment, while the flag is still
                // true.
                bottomNavigation.selectedItemId = tab.id
            } finally {
                selectingTabFromCode = false
            }
        }
    }

    fun updateTabIcon(tab: BottomNavigationTab) {
        // Safe call makes this a no-op once the binding is cleared.
        binding?.run {
            val menuItem = bottomNavigation.menu.findItem(tab.id)
            if (tab is BottomNavigationTab.Account && menuItem != null) {
                // The icon follows the shared Account.isSelected flag, not the bar's checked item.
                // Tabs other than Account, or an id with no menu item, leave the icon unchanged.
                val drawableRes = if (BottomNavigationTab.Account.isSelected) R.drawable.ic_selected_account_tab else R.drawable.ic_unselected_account_tab
                menuItem.setIcon(drawableRes)
            }
        }
    }
}
