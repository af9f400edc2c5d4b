/*
 * Runs an account-type upgrade flow by turning view-model effects into screens and fragment
 * results back into view-model events. Each effect passed to handleEffect pushes a fragment built
 * from the effect's data, pops the back stack, finishes the activity or shows a dialog. onCreate
 * registers one listener per request key; each listener reads the fragment's "output_key" value
 * and wraps it in the matching AccountTypeUpgradeEvent for the view model. renderViewState drives
 * an overlay from the view state. The activity also does its own Hilt wiring: a lazily created
 * component manager, one-time field injection, and a saved-state holder prepared in onCreate and
 * cleared in onDestroy.
 */
package com.alleria.account.core.impl.upgrade

import accountupgrade.AccountTypeUpgradeEffect
import accountupgrade.AccountTypeUpgradeEvent
import app.messaging2.AccountTypeUpgradeViewModel
import accountupgrade.AccountTypeUpgradeViewState
import accountupgrade.CloseActivity
import accountupgrade.PopBackStack
import accountupgrade.ShowDialog
import accountupgrade.ShowFeatureList
import accountupgrade.ShowGenericSimple
import accountupgrade.ShowLanding
import accountupgrade.ShowPersona
import accountupgrade.ShowTerms
import android.os.Bundle
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alleria.account.core.impl.upgrade.landing.UpgradeLandingFragment
import com.alleria.account.core.impl.upgrade.landing.UpgradeLandingFragment.Companion.UpgradeLandingOutput
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import util.simpleNameOf
import javax.inject.Inject
import navigator.GenericNavigator
import app.wallet.onboarding.WalletOnboardingNavigator
import app.fragment.contracts.ViewContract
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.onboarding.base.api.persona.PersonaFlowType
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.onboarding.base.api.persona.PersonaInput
import com.alleria.onboarding.base.api.persona.PersonaOutput
import com.alleria.onboarding.base.api.terms.TermsOutput as OnboardingTermsOutput
import com.alleria.wallet.onboarding.impl.signup.accountfeaturelist.AccountFeatureListFragment

class AccountTypeUpgradeCoordinatorActivity :
    BaseNavigationActivity(),
    GeneratedComponentManager<Any> {

    /**
     * Stays null unless the application is a GeneratedComponentManager; it is set in
     * injectOnCreate and cleared in onDestroy.
     */
    private var extrasHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so that the unlocked first read in componentManager() sees a manager that another
     * thread created under the lock.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    @Inject
    lateinit var walletOnboardingNavigator: WalletOnboardingNavigator

    @Inject
    lateinit var genericNavigator: GenericNavigator

    /**
     * Guards only the creation of componentManager.
     */
    private val lock = Any()
    /**
     * Read and written only inside the context-available listener, so injection is not repeated if
     * that listener fires again.
     */
    private var injected = false

    init {
        // Field injection runs once, as soon as a context is attached.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as AccountTypeUpgradeCoordinatorActivity_GeneratedInjector)
                    .injectAccountTypeUpgradeCoordinatorActivity(this)
            }
        }
    }

    /**
     * The first call here creates the component manager.
     */
    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Wraps the default factory in Hilt's activity factory, so the viewModels() delegate below can
     * build injected view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Each fragment effect hands pushFragment a lambda that builds the fragment from the effect's
     * fields.
     */
    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is ShowLanding -> pushFragment { UpgradeLandingFragment() }

            is ShowPersona -> pushFragment {
                // The persona screen runs in Upgrade mode and carries the effect's viewMode.
                PersonaFragment.create(
                    PersonaInput(PersonaFlowType.Upgrade(effect.viewMode))
                )
            }

            is ShowTerms -> pushFragment {
                walletOnboardingNavigator.createTermsFragment(
                    args = effect.termsData
                )
            }

            is ShowFeatureList -> pushFragment {
                AccountFeatureListFragment.create(
                    input = effect.input
                )
            }

            is ShowGenericSimple -> pushFragment {
                // Every field of the effect is copied one-to-one into GenericSimpleArgs.
                createGenericSimpleFragment(
                    GenericSimpleArgs(
                        heading = effect.heading,
                        description = effect.description,
                        bullets = effect.bullets,
                        analyticsScreen = effect.analyticsScreen,
                        analyticsClick = effect.analyticsClick,
                        primaryButton = effect.primaryButton,
                        primaryButtonLeadingIcon = effect.primaryButtonLeadingIcon,
                        secondaryButton = effect.secondaryButton,
                    )
                )
            }

            is PopBackStack -> popBackStackOrFinish()
            is CloseActivity -> finish()

            is ShowDialog -> SimpleDialog.show(
                dialogContent = effect.content,
                fragmentManager = supportFragmentManager,
                tag = simpleNameOf(this),
                positiveAction = { effect.action(this) }
            )
        }
    }

    /**
     * Double-checked locking: the fast path returns the volatile field without locking. On null,
     * the lock is taken and the field checked again, so only one ActivityComponentManager is
     * created. The !! holds because the field was set while the lock was held.
     */
    private fun componentManager(): ActivityComponentManager {
        return componentManager ?: synchronized(lock) {
            if (componentManager == null) {
                componentManager = ActivityComponentManager(this)
            }
            componentManager!!
        }
    }

    /**
     * Resolved through defaultViewModelProviderFactory above.
     */
    override val viewModel by viewModels<AccountTypeUpgradeViewModel>()

    /**
     * injectOnCreate has to run first: it calls super.onCreate and prepares the saved-state extras
     * before the listeners that use viewModel are registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectOnCreate(savedInstanceState)
        // Only this key comes from a shared constant; the other keys are literals and must match
        // the request keys the producing fragments send on.
        listenForFragmentResult<UpgradeLandingOutput>(UpgradeLandingFragment.UPGRADE_LANDING_KEY) {
            viewModel.handleEvent(AccountTypeUpgradeEvent.UpgradeLanding(it))
        }
        listenForFragmentResult<PersonaOutput>("persona_key") {
            viewModel.handleEvent(AccountTypeUpgradeEvent.Persona(it))
        }
        // The terms output is read as nullable, so a Terms event may carry null.
        listenForFragmentResult<OnboardingTermsOutput?>("terms_key") {
            viewModel.handleEvent(AccountTypeUpgradeEvent.Terms(it))
        }
        listenForFragmentResult<GenericSimpleOutput>(
            "generic_simple_key"
        ) {
            viewModel.handleEvent(AccountTypeUpgradeEvent.GenericSimple(it))
        }
        listenForFragmentResult<ViewContract>(
            "account_feature_list_key"
        ) {
            viewModel.handleEvent(AccountTypeUpgradeEvent.FeatureList(it))
        }
        // Starts with empty overlay content until renderViewState sets it.
        setOverlayContent {}
    }

    /** Hands the fragment's "output_key" value, read as [T], to [callback]. */
    // Its JVM signature would clash with the inherited listenForFragmentResult(String, (Bundle) -> Unit).
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    @JvmName("listenForFragmentOutput")
    private inline fun <reified T> listenForFragmentResult(requestKey: String, crossinline callback: (T) -> Unit) =
        listenForFragmentResult(requestKey) { bundle: Bundle -> callback(bundle.get("output_key") as T) }

    /**
     * super runs first, and then the holder's extras are cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        extrasHolder?.clear()
    }

    /**
     * Calls super.onCreate itself, so onCreate must not call it again.
     */
    private fun injectOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is fetched only when the application is a GeneratedComponentManager. Extras
        // are set only while the holder reports itself invalid.
        if (application is GeneratedComponentManager<*>) {
            extrasHolder = componentManager().savedStateHandleHolder
            extrasHolder?.let { extrasHolder ->
                if (extrasHolder.isInvalid) {
                    extrasHolder.setExtras(defaultViewModelCreationExtras)
                }
            }
        }
    }

    /**
     * The cast throws ClassCastException if any other ViewState arrives. Example:
     * isBusinessAccount true and processing false gives a visible overlay with empty content.
     * Processing true gives a visible KYC dialog, whatever the account type.
     */
    override fun renderViewState(viewState: ViewState) {
        val state = viewState as AccountTypeUpgradeViewState
        if (state.isShowingKycStillProcessing) {
            setOverlayContent { KycProcessingDialogContent() }
        } else {
            setOverlayContent {}
        }
        setOverlayVisible(state.isBusinessAccount || state.isShowingKycStillProcessing)
    }
}
