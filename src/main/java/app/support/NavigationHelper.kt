package app.support

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions

/**
 * Bottom-navigation selection (R.CallbackDispatcher's OnItemSelectedListener): the menu item's id is
 * the destination. navigation-ui's NavigationUI is not served, so this hands on to NavController the
 * way its onNavDestinationSelected does: single top, back stack popped to the graph's start
 * destination with state saved and restored. True when the selected destination is shown.
 */
object NavigationHelper {
    fun onItemSelected(item: MenuItem, navController: NavController): Boolean {
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
            .build()
        return try {
            navController.navigate(item.itemId, null, options)
            navController.currentDestination?.hierarchy?.any { it.id == item.itemId } == true
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
