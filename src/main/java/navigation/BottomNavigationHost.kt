package navigation

import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab

/**
 * The activity that shows the app's bottom navigation (HomeActivity): the screens inside it switch
 * the tab, and hide the bar while a full-screen flow is on top.
 */
interface BottomNavigationHost {
    fun selectTab(tab: BottomNavigationTab)

    fun showBottomNavigation()

    fun hideBottomNavigation()
}
