/*
 * Builds the home screen's navigation graph in code. create takes the navigator provider of the
 * given controller and wraps the home coordinator and each tab's coordinator fragment in a
 * fragment destination under its id. It adds them all to a new graph and makes the container id
 * the start. The graph is only returned; attaching it to the controller is up to the caller.
 */
package app.ui2

import account.AccountNavigator
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.sorting.RewardsNavigator
import com.alleria.account.core.impl.coordinator.AccountCoordinatorFragment
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorFragment
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorFragment
import com.alleria.home.impl.coordinator.HomeCoordinatorFragment
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment
import contactsupport.ContactSupportNavigator
import ewacore.EwaCoreNavigator
import marketplace.MarketplaceNavigator

/**
 * The home screen's navigation graph (HomeActivity): the home coordinator at [containerId], where
 * the graph starts, and one destination per bottom-navigation tab, under the tab's menu item id.
 * The navigators are the tabs' entry points; in this one-module app each tab's destination is its
 * coordinator fragment.
 */
object HomeNavGraphFactory {

    fun create(
        navController: NavController,
        accountNavigator: AccountNavigator,
        marketplaceNavigator: MarketplaceNavigator,
        rewardsNavigator: RewardsNavigator,
        contactSupportNavigator: ContactSupportNavigator,
        ewaCoreNavigator: EwaCoreNavigator,
        @IdRes containerId: Int,
    ): NavGraph {
        // Destinations must come from navigators of this same provider, so that the controller
        // owning it can later navigate to them.
        val provider = navController.navigatorProvider
        val fragmentNavigator = provider.getNavigator(FragmentNavigator::class.java)

        // The destination stores just the fragment's class name, and the fragment navigator
        // creates the fragment from that name when the destination is opened.
        fun destination(@IdRes id: Int, fragmentClass: Class<out Fragment>) =
            FragmentNavigator.Destination(fragmentNavigator).apply {
                this.id = id
                setClassName(fragmentClass.name)
            }

        return NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
            // Order matters for ids: a destination added with an id already in the graph replaces
            // the earlier one. So if containerId equaled a tab's id, that tab's coordinator would
            // sit at the start instead of the home coordinator.
            addDestination(destination(containerId, HomeCoordinatorFragment::class.java))
            addDestination(destination(BottomNavigationTab.Ewa.id, EwaCoordinatorFragment::class.java))
            addDestination(destination(BottomNavigationTab.Wallet.id, WalletCoordinatorFragment::class.java))
            addDestination(destination(BottomNavigationTab.Account.id, AccountCoordinatorFragment::class.java))
            addDestination(destination(BottomNavigationTab.GalveMex.id, GalveMexCoordinatorFragment::class.java))
            addDestination(destination(BottomNavigationTab.Rewards.id, RewardsCoordinatorFragment::class.java))
            setStartDestination(containerId)
        }
    }
}
