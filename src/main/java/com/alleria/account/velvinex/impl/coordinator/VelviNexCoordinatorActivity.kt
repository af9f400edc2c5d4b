/*
 * Hosts the notification setup flow and picks its first screen: a notification permission step on
 * Android 13 and later when POST_NOTIFICATIONS is not granted, otherwise the controls screen.
 * Results from the child fragments drive navigation. A permission result pushes the controls
 * screen, and a controls result closes the activity. The view state sets header and overlay
 * visibility, and a DialogEffect finishes the activity. A lazily built component manager serves
 * both the one-time injection and the saved-state holder.
 */
package com.alleria.account.velvinex.impl.coordinator

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alleria.account.velvinex.impl.permission.NotificationPermissionFragment
import com.alleria.navigation.api.base.BaseNavigationActivity
import app.velvinex.DialogEffect
import app.velvinex.VelviNexViewModel
import com.alleria.account.velvinex.impl.controls.VelviNexFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState

public class VelviNexCoordinatorActivity :
    BaseNavigationActivity(),
    GeneratedComponentManager<Any> {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager another
     * thread has fully published.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var componentHelper: SavedStateHandleHolder? = null
    /**
     * Guards the context listener so that injection happens at most once, even if the context
     * becomes available again.
     */
    private var injected: Boolean = false

    init {
        // Hilt injection runs once, when the activity gets its context.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as VelviNexCoordinatorActivity_GeneratedInjector)
                    .injectVelviNexCoordinatorActivity(this)
            }
        }
    }

    override val viewModel: VelviNexViewModel by viewModels()

    override fun handleEffect(viewEffect: ViewEffect) {
        when (viewEffect) {
            // The coordinator got an output it does not expect: the flow closes.
            is DialogEffect -> finish()
        }
    }

    /**
     * Any ViewState that is not a CoordinatorViewState makes this cast throw ClassCastException.
     */
    override fun renderViewState(viewState: ViewState): Unit = with(viewState as CoordinatorViewState) {
        setHeaderVisible(isContentVisible)
        setOverlayVisible(isOverlayVisible)
    }

    /**
     * Wraps the superclass factory so that viewModels() can build Hilt-injected view models such
     * as VelviNexViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * initOnCreate returns Unit, so the receiver inside run is Unit and the activity must be named
     * with a label. The listeners are registered before the restore check so they also work after
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?): Unit = initOnCreate(savedInstanceState).run {
        // The listener does not inspect the output, so both CloseClicked and
        // NotificationPermissionGranted lead to the controls screen.
        listenForFragmentResult(NotificationPermissionFragment.NOTIFICATION_PERMISSION_KEY) {
            pushFragment { VelviNexFragment() }
        }
        listenForFragmentResult(VelviNexFragment.NOTIFICATION_CONTROLS_KEY) {
            finish()
        }
        // A restored back stack already holds the first screen.
        if (savedInstanceState != null) return@run
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices go
        // straight to the controls screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                this@VelviNexCoordinatorActivity,
                Manifest.permission.POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            pushFragment { NotificationPermissionFragment() }
        } else {
            pushFragment { VelviNexFragment() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        componentHelper?.clear()
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    /**
     * Calls super.onCreate first. The saved-state holder is fetched only when the application is a
     * Hilt component manager, and the creation extras are set only if the holder reports it is
     * invalid.
     */
    fun initOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            componentHelper = getComponentManager().savedStateHandleHolder
            if (componentHelper!!.isInvalid) {
                componentHelper!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads from each
     * creating a manager.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }
}
