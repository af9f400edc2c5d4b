/*
 * Hosts the contact support flow: it turns each ViewEffect from ContactSupportCoordinatorViewModel
 * into navigation (bottom sheet, TorreDor fragment, help center custom tab or messaging) and
 * renders the header and overlay state. Results from the bottom sheet and TorreDorFragment come
 * back through fragment result keys to the view model, which emits the next effect. Injection runs
 * once, on the first context, and the component manager is created lazily under a lock.
 */
package com.alleria.support.impl.coordinator

import app.navigation.ActivityContextListener
import zendesk.android.Zendesk as OutputEffect
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.support.impl.R
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetFragment
import com.alleria.support.impl.torredor.TorreDorFragment
import components.GeneratedComponentManager
import app.support.contact.ContactSupportCoordinatorViewModel
import app.support.contact.FinishContactSupport
import app.support.contact.LaunchChatAndFinish
import app.support.contact.LaunchHelpCenterAndFinish
import app.support.contact.NavigateToContactSupportBottomSheet
import app.support.contact.NavigateToTorreDor
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.support.contact.SupportEvent
import app.support.contact.SupportWebViewClient
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import customtabs.CustomTabsLauncher
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as ContextHelper
import javax.inject.Inject
import dagger.hilt.android.internal.managers.ActivityComponentManager as ComponentManager
import app.home.support.HomeActivityHolder
import app.ui3.ViewModelFactories
import zendesk.android.messaging.Messaging as WebViewClientHolder

internal class ContactSupportCoordinatorActivity :
    BaseNavigationActivity(),
    GeneratedComponentManager<Any?> {
    /**
     * Built through defaultViewModelProviderFactory below, so it comes from the activity factory
     * that wraps the default one.
     */
    private val contactSupportViewModel: ContactSupportCoordinatorViewModel by viewModels()

    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager published by
     * another thread.
     */
    @Volatile
    private var componentManager: ComponentManager? = null

    private val lock = Any()

    /**
     * Guards the context listener so that injection runs at most once per instance.
     */
    private var injected = false

    // Injects the activity's dependencies once a context is available.
    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                ActivityContextListener(this@ContactSupportCoordinatorActivity, 104).onContextAvailable(it)
            }
        }
    }

    override val viewModel: BaseViewModel
        get() = contactSupportViewModel

    override fun renderViewState(viewState: ViewState) {
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    lateinit var contextHelper: ContextHelper

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    @Inject
    internal lateinit var homeActivityContextProvider: HomeActivityHolder

    private fun initializeComponent(savedInstanceState: Bundle?) {
        // super.onCreate runs here, before the saved-state holder is read, so onCreate calls this
        // instead of calling super itself.
        super.onCreate(savedInstanceState)

        if (application is GeneratedComponentManager<*>) {
            contextHelper = getComponentManager().savedStateHandleHolder

            with(contextHelper) {
                // Creation extras are supplied only while the holder is invalid.
                if (isInvalid) {
                    setExtras(defaultViewModelCreationExtras)
                }
            }
        }
    }

    private fun releaseComponent() {
        super.onDestroy()

        // contextHelper is set only when the application is a GeneratedComponentManager, so this
        // check avoids an uninitialized-property exception.
        if (::contextHelper.isInitialized) {
            contextHelper.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initializeComponent(savedInstanceState)
        // The delegate is set for this instance and cleared in onDestroy, so it does not keep the
        // activity once it is destroyed.
        WebViewClientHolder.setDelegate(SupportWebViewClient(this))
        // Each result goes to the view model, which decides the next effect.
        listenForFragmentResult("phone_support_key") { contactSupportViewModel.onTorreDorResult(it) }
        listenForFragmentResult("contact_support_bottom_sheet_key") { contactSupportViewModel.onBottomSheetResult(it) }
        // The overlay is the loading cover: a spinner over the dimmed screen.
        setOverlayContent {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }

    override fun onDestroy() {
        // This call also runs super.onDestroy, so there is no separate super call here.
        releaseComponent()
        WebViewClientHolder.setDelegate(null)
    }

    /**
     * Any effect that is not a SupportEvent makes this cast throw.
     */
    override fun handleEffect(effect: ViewEffect) = when (val event = effect as SupportEvent) {
        is FinishContactSupport -> finish()
        is LaunchChatAndFinish -> {
            // The Account tab is selected when the email is not verified, so isEmailVerified false
            // gives isSelected true; the icon updates only if a home activity is held.
            BottomNavigationTab.Account.apply { isSelected = !event.isEmailVerified }
                .also { homeActivityContextProvider.activity?.updateTabIcon(it) }

            OutputEffect.instance.messaging.showMessaging(this)
            // This comes right after messaging starts, so the slide animation applies to that
            // transition.
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top)

            finish()
        }

        is NavigateToContactSupportBottomSheet ->
            showBottomSheet { ContactSupportBottomSheetFragment.newInstance(event.input) }

        is LaunchHelpCenterAndFinish -> {
            // The URL is resolved against this context, then the activity finishes and leaves the
            // custom tab on screen.
            intentLauncher.launchCustomTabsIntent(this, event.helpCenterUrl.resolve(this), showTitle = true)

            finish()
        }

        is NavigateToTorreDor ->
            pushFragment { TorreDorFragment.newInstance(event.input) }

        // SupportEvent is an open (Java) interface; no other event is sent to this activity.
        else -> Unit
    }

    override fun generatedComponent(): Any =
        getComponentManager().generatedComponent()

    private fun getComponentManager(): ComponentManager =
        if (componentManager == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }

            componentManager
        } else {
            componentManager
        }!!

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )
}
