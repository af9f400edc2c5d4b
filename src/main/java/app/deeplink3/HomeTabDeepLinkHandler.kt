package app.deeplink3

import android.app.Activity
import android.net.Uri
import app.deeplink.api.DeepLinkFallback as Session
import app.home.support.HomeActivityLauncher
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import deeplink.DeepLinkHandlerContract
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * The links to a screen of a home tab ("screens/<tab route>/...", e.g. screens/account/workplaces/add): the home
 * screen gets them as its "DEEP_LINK_TAB" action (HomeActivity.handleCallingIntent), a tab change whose sub-action
 * StickyEvent.ChangeTab reads from the link's path. The tab is the one whose route is the path's second segment
 * (the account tab for the profile and support links).
 */
class HomeTabDeepLinkHandler(
    private val homeNavigator: HomeActivityLauncher,
) : DeepLinkHandlerContract {

    override fun canHandle(deepLink: String): Boolean = tabOf(deepLink) != null

    override suspend fun handle(
        deepLink: Uri,
        activity: Activity,
        resultLauncher: ActivityResultLauncher<Intent>,
        session: Session,
    ) {
        val tab = tabOf(deepLink.path.orEmpty()) ?: return session(deepLink)
        homeNavigator.startHomeActivity(
            activity,
            mapOf(
                "calling_activity" to 9006,
                "action" to "DEEP_LINK_TAB",
                "home_tab_event" to StickyEvent.ChangeTab(tab, deepLink),
            ),
        )
    }

    private fun tabOf(path: String): BottomNavigationTab? {
        val segments = path.lowercase().split('/')
        if (segments.size < 2 || segments[0] != "screens") return null
        // The profile and support screens' links name no tab: the account tab takes their sub-actions
        // (AccountMainViewModel.handleDeepLink).
        if (segments[1] == "edit-profile" || segments[1] == "support") return BottomNavigationTab.Account
        return listOf(
            BottomNavigationTab.Ewa, BottomNavigationTab.Wallet, BottomNavigationTab.Account,
            BottomNavigationTab.GalveMex, BottomNavigationTab.Rewards,
        ).firstOrNull { it.route == segments[1] }
    }
}
