package com.alleria.uberprocard

import android.net.Uri
import app.di2.WalletComponent
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * Log in through the app's own screens, for tests that need a user who logs in: the landing's
 * Log in, the phone number, the code the stand-in texted to it, Continue.
 *
 *     val user = SignIn.seedUser(server)                      // an account at an employer location
 *     val driver = SignIn.logIn(server, AppDriver().launch(), user)
 *     val home = SignIn.signedInLaunch(server, user)           // a later launch of a user who logged in earlier
 */
object SignIn {
    /**
     * Opens an account for [phone] (as the app sends it: +1 and ten digits) with one employer location,
     * as sign-up leaves it (the server's own public methods); [passcode] when the account has set one.
     */
    fun seedUser(server: StubServer, phone: String = "+15555550100", passcode: String? = null): StubServer.User {
        val user = server.addUser(phone, "Ada", "Lovelace", "ada@example.com")
        if (server.locationsById["101"] == null) server.addLocation("101", "Harbor Depot", "1 Harbor Way", 7L, "NONE", false)
        server.joinLocation(user, "101")
        user.passcode = passcode
        return user
    }

    /** From the landing to the code screen: Log in, [user]'s number, Continue (the stand-in texts the code). */
    fun toCodeScreen(driver: AppDriver, user: StubServer.User): AppDriver =
        driver.waitFor("Log in").tap("Log in")
            .type("", user.phone.removePrefix("+1"))
            .tap("Continue")
            .waitFor("Enter the verification code")

    /**
     * The whole log in: the code screen, the code the stand-in texted, Continue, then the passcode step: [user]'s
     * passcode (Enter your passcode), or for a user without one [newPasscode] (four digits) created and confirmed.
     */
    fun logIn(server: StubServer, driver: AppDriver, user: StubServer.User, newPasscode: String = "1357"): AppDriver {
        toCodeScreen(driver, user)
        val code = server.codes[user.phone] ?: error("no code was texted to ${user.phone}")
        driver.type("", code).tap("Continue").waitFor("passcode")
        val passcode = user.passcode
        return if (passcode != null) driver.type("", passcode).tap("Continue")
        else driver.type("", newPasscode).tap("Continue").waitFor("Confirm your passcode").type("", newPasscode).tap("Continue")
    }

    /**
     * A later launch of [user], who completed log in on this device earlier: the app's own stores are given what
     * log in leaves there (the session token, stored through the session manager as LoginUseCase stores it, and
     * the flag the passcode step sets for a UberProCard user, AuthPreferencesUpdater's hasValidatedPasscodeUpc;
     * with [launchLock], the user's launch lock setting too); then the launcher starts, by [link] when given.
     */
    fun signedInLaunch(server: StubServer, user: StubServer.User, launchLock: Boolean = false, link: Uri? = null): AppDriver {
        val graph = (RuntimeEnvironment.getApplication() as UberProCardApplication).generatedComponent() as WalletComponent
        runBlocking {
            graph.authHandlerProvider.get().requireUserId(server.newSession(user))
            graph.authSessionStore.get().saveAuthData { it.copy(hasValidatedPasscodeUpc = true, isOnLaunchLockEnabled = launchLock) }
        }
        return AppDriver().launch(link)
    }
}
