/*
 * Launch activity that may send a signed-in user straight to the home screen, and that owns a
 * ComponentManager built lazily on first use and shared by generatedComponent and onCreate.
 * onCreate asks for a splash holder only when the application also implements
 * GeneratedComponentManager, and hands it the default creation extras if a splash is required.
 * onDestroy then nulls those extras so the holder does not keep them after this activity is gone.
 */
package com.alleria.uberprocard

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.component.ComponentManager
import app.deeplink.DeepLinkLaunchActivity
import app.generated.GeneratedComponentManager
import app.navigation.ActivityContextListener
import app.splash.SplashHolder
import app.ui3.ViewModelFactories
import auth.SessionManager2
import kotlinx.coroutines.launch

/**
 * Launch screen of the UberProCard app.
 */
@SuppressLint("CustomSplashScreen")
class UberProCardAppLaunchActivity : DeepLinkLaunchActivity(), GeneratedComponentManager<Any> {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Volatile so that a thread which skips the lock in getComponentManager still sees a manager
     * that another thread assigned.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentLock = Any()

    private var injected = false
    private var splashHolder: SplashHolder? = null

    init {
        addOnContextAvailableListener(ActivityContextListener(this, 4))
    }

    /**
     * Returns true when a signed-in user whose auth data is not loaded yet and whose passcode
     * is validated has been sent to the home screen.
     */
    override suspend fun isOnboardingRequired(): Boolean {
        val isLoggedIn = (authHandler as SessionManager2).isLoggedIn()
        // Trace of the cases: signed out falls through to return false. Signed in with auth data
        // already loaded returns false. Signed in, not loaded and passcode not validated also
        // returns false. Only signed in, not loaded and validated starts home and returns true.
        if (isLoggedIn) {
            if (!authRepository.isLoaded) {
                val authData = authRepository.loadAuthData()
                if (authData.hasValidatedPasscodeUpc) {
                    // Registers the user's analytics properties. Runs on lifecycleScope, so it is
                    // cancelled with the activity. It is not awaited, so startHomeActivity runs
                    // without waiting for it.
                    lifecycleScope.launch { eventTracker.registerUserProperties() }
                    homeNavigator.startHomeActivity(this)
                } else {
                    return false
                }
            } else {
                return false
            }
        }
        return isLoggedIn
    }

    override fun generatedComponent(): Any =
        getComponentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Double-checked locking: the outer check avoids the lock once the manager exists, and the
     * inner one stops two threads that both saw null from each building a manager.
     */
    fun getComponentManager(): ComponentManager {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ComponentManager(this)
                }
            }
        }
        return this.componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().createSplashHolder()
            splashHolder = holder
            if (holder.isSplashRequired) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        splashHolder?.extras = null
    }

}
