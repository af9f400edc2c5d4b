package com.alleria.account.core.impl

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.alleria.account.core.impl.coordinator.AccountCoordinatorFragment
import com.alleria.uberprocard.AppDriver
import com.alleria.uberprocard.SignIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import stubserver.StubServer

/**
 * The account tab for tests: a signed-in launch of [StubServer.User] to home (or [launched], on its way
 * home), then the bottom bar's Account, once the workplace's tabs have arrived (until then the bar shows every item and
 * takes no taps).
 */
object AccountTab {
    fun open(server: StubServer, user: StubServer.User, launched: AppDriver = SignIn.signedInLaunch(server, user)): AppDriver {
        val driver = launched.waitFor("Account")
        val bar = (driver.current as FragmentActivity).findViewById<BottomNavigationView>(com.alleria.home.impl.R.id.bottom_navigation)!!
        for (i in 0 until 20) if ((0 until bar.menu.size()).all { bar.menu.getItem(it).isVisible }) driver.settle(1)
        return driver.tap("Account").waitFor("Legal documents")
    }

    /** The screen the account coordinator shows on top (its last child, dialogs aside). */
    fun topScreen(driver: AppDriver): String? = screens(driver).lastOrNull()

    /** The screens the account coordinator holds, bottom first (dialogs aside). */
    fun screens(driver: AppDriver): List<String> {
        val host = (driver.current as FragmentActivity).supportFragmentManager.primaryNavigationFragment as? NavHostFragment
            ?: error("no home shows: ${driver.current?.javaClass?.simpleName} ${driver.texts()}")
        val coordinator = host.childFragmentManager.fragments.filterIsInstance<AccountCoordinatorFragment>().single()
        return coordinator.childFragmentManager.fragments
            .filter { it !is androidx.fragment.app.DialogFragment }.map { it.javaClass.simpleName }
    }
}
