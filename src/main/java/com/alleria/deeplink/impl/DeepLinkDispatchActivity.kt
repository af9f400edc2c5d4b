package com.alleria.deeplink.impl

import analytics.Analytics
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.Navigator
import terms.TermsAcceptance
import app.onboarding.OnboardingBaseProvider
import app.component.ComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class DeepLinkDispatchActivity : FragmentActivity(), GeneratedComponentManager<Any> {

    /**
     * What Hilt's Gradle plugin gives an @AndroidEntryPoint activity (as EntryPointNavigationActivity writes it
     * out for the coordinators): the activity's own component, and field injection by ActivityContextListener
     * with this activity's kind.
     */
    private val activityComponentManager by lazy { ComponentManager(this) }

    init {
        addOnContextAvailableListener(app.navigation.ActivityContextListener(this, 52))
    }

    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var handleUnacceptedTerms: TermsAcceptance

    @Inject
    lateinit var onboardingBaseProvider: OnboardingBaseProvider

    /** The launcher-shortcut id the link came with (DeepLinkIntentFactory), or null. */
    fun getDeeplinkValue(): String? = intent?.extras?.getString("shortcut_id")

    /**
     * Any result from the launched screen closes this activity.
     */
    val activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = activityComponentManager.savedStateHandleHolder
            if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
        }
        // Never computed on the finish path, because only the coroutine reads it.
        val deepLinkValue by lazy { getDeeplinkValue() }
        val deepLinkUri = intent.data

        // When terms have already been shown, the activity closes without passing the deep link to
        // the navigator.
        if (handleUnacceptedTerms.hasShownTerms) {
            finish()
        } else {
            // The lazy value is first read inside the coroutine.
            lifecycleScope.launch {
                navigator.navigate(this@DeepLinkDispatchActivity, deepLinkUri, deepLinkValue)
            }
        }
    }
}
