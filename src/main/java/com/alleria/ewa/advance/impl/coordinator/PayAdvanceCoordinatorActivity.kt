package com.alleria.ewa.advance.impl.coordinator

import activitycomponent.ActivityComponentManager
import advancecoordinator.PayAdvanceCoordinatorEffect
import ewa.advance.coordinator.PayAdvanceCoordinatorViewModel
import app.analytics2.EventTracker
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.ewa.advance.api.coordinator.PayAdvanceCoordinatorOutput
import com.alleria.navigation.api.base.BaseNavigationActivity
import dagger.hilt.internal.GeneratedComponentManager
import confetti.ConfettiSuccessNavigator
import ewanavigation.EwaNavigator
import javax.inject.Inject
import kotlinx.coroutines.launch
import monetaryinput.MonetaryInputPadNavigator
import app.coordinator.CoordinatorViewState
import org.json.JSONException
import org.json.JSONObject
import app.timefilter.ContextHelper
import app.event.ProfileSupport
import app.navigation.ActivityContextListener
import app.ui3.ViewModelFactories

/**
 * Coordinator activity that turns view-model effects into tracking calls and navigation, and
 * passes fragment results back to the view model.
 */
class PayAdvanceCoordinatorActivity :
    BaseNavigationActivity<
        CoordinatorViewState,
        PayAdvanceCoordinatorEffect,
        PayAdvanceCoordinatorOutput,
        >(),
    GeneratedComponentManager {

    private var confirmationViewModel: ContextHelper? = null

    @Volatile
    private var activityComponentManager: ActivityComponentManager? = null

    private val componentManagerLock = Any()

    private var injected = false

    @Inject lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator
    @Inject lateinit var signatureNavigator: ProfileSupport
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var brazeTracker: ActivityContextListener
    @Inject lateinit var ewaNavigator: EwaNavigator
    @Inject lateinit var monetaryInputPadNavigator: MonetaryInputPadNavigator

    init {
        // Injects the dependencies once the context becomes available
        addOnContextAvailableListener {
            // The listener can fire more than once over the activity's life; the flag keeps
            // injection to a single run.
            if (!injected) {
                injected = true
                (generatedComponent() as PayAdvanceCoordinatorActivityInjector).inject(this)
            }
        }
    }

    override val viewModel: PayAdvanceCoordinatorViewModel by viewModels()

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Double-checked locking: the volatile field plus the lock ensure that only one
     * ActivityComponentManager is ever created, even when called from several threads.
     */
    fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    /**
     * Calls super.onCreate here, so this must run before anything that reads injected fields,
     * because injection happens when the context becomes available.
     */
    private fun initialize(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager) {
            val holder = componentManager().contextHelper()
            confirmationViewModel = holder
            // Holder extras are set only when invalid, and they are cleared again in onDestroy.
            if (holder.isInvalid()) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactories
            .getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory(),
            )
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        setOverlay(viewState.isOverlayVisible)
        showLoading(viewState.isLoading)
    }

    override fun handleEffect(effect: PayAdvanceCoordinatorEffect) {
        when (effect) {
            is PayAdvanceCoordinatorEffect.PageEffect -> {
                eventTracker.trackEvent("ewa:advance|signature:pageview")
                navigate { signatureNavigator.navigate(it, effect) }
            }
            is PayAdvanceCoordinatorEffect.AmountEffect -> {
                navigate { it.navigate(effect.route) }
            }
            is PayAdvanceCoordinatorEffect.AmountPageEffect -> {
                // The amount is scaled by 100 before tracking, so an amount of 25 is sent as 2500.
                val amount = effect.amount * 100
                val properties = HashMap<String?, Any?>()
                properties["amount"] = amount
                try {
                    val json = JSONObject()
                    for ((key, value) in properties) {
                        // JSONObject.put rejects a null name, so null keys are skipped.
                        if (key != null) {
                            json.put(key, value)
                        }
                    }
                    eventTracker.analytics.track("pay_requested_advance", json)
                } catch (e: JSONException) {
                    eventTracker.logger().error(e, "Unable to add properties to JSONObject for pay_requested_advance")
                } catch (e: NullPointerException) {
                    eventTracker.logger().error(e, "Unable to add properties to JSONObject for pay_requested_advance")
                }
                brazeTracker.logPayRequestedAdvance(
                    "amount" to amount
                )
                eventTracker.trackEvent(effect.source)

                navigate { confettiSuccessNavigator.navigate(it, effect) }
            }
            is PayAdvanceCoordinatorEffect.PageViewEffect -> {
                eventTracker.trackEvent("ewa:advance|amountEntry:pageview")
                navigate { monetaryInputPadNavigator.navigate(it, effect) }
            }
            is PayAdvanceCoordinatorEffect.FinishEffect -> {
                // Clearing is launched asynchronously; finishWithOutput does not wait for it to
                // complete.
                if (effect.shouldClearViewModels) {
                    lifecycleScope.launch {
                        viewModel.clearForRequest()
                    }
                }
                finishWithOutput(PayAdvanceCoordinatorOutput.FinishSuccessfully(effect.shouldClearViewModels))
            }
            is PayAdvanceCoordinatorEffect.DismissEffect -> popBackStackOrFinish()
            is PayAdvanceCoordinatorEffect.CloseEffect -> finish()
            is PayAdvanceCoordinatorEffect.DialogEffect -> {
                SimpleDialog
                    .show(
                        effect.dialog,
                        supportFragmentManager,
                        "PayAdvanceCoordinatorActivity",
                    ) { viewModel.onDialogDismissed() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: the navigators whose resultKey is read below are injected during
        // super.onCreate.
        initialize(savedInstanceState)
        listenForFragmentResult("ewa_confirmation_key") { _, result ->
            viewModel.onConfirmationResult(result)
        }
        listenForFragmentResult(monetaryInputPadNavigator.resultKey) { _, result ->
            viewModel.onMonetaryInputResult(result)
        }
        listenForFragmentResult(confettiSuccessNavigator.resultKey) { _, result ->
            viewModel.onConfettiResult(result)
        }
        listenForFragmentResult(signatureNavigator.resultKey) { _, result ->
            viewModel.onSignatureResult(result)
        }

        // Content is set only after every result listener is registered.
        setContent {
            PayAdvanceCoordinatorNavHost(viewModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the creation extras set in initialize so they do not outlive this activity.
        confirmationViewModel?.extras = null
    }

}
