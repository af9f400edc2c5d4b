/*
 * Hosts the benefits coordinator flow. A CoordinatorViewModel turns child-screen outputs into
 * effects, and this fragment maps each effect to a child navigation, to finishing or to popping
 * the back stack. In onCreate it registers output listeners under four string keys and forwards
 * each non-null result as a CoordinatorEvent, while renderViewState toggles content and overlay
 * visibility. Once the view exists, a back-stack listener on childFragmentManager shows or hides
 * the activity's bottom navigation according to the topmost child. onDestroyView removes that
 * listener so that a recreated view does not stack listeners. The companion configure functions
 * set up a DestinationState the same way the private navigate functions do.
 */
package com.alleria.galvemex.impl.coordinator

import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState

import benefitscoordinator.ConfirmedTotal
import benefitscoordinator.CoordinatorEffect
import benefitscoordinator.CoordinatorEvent
import benefitscoordinator.CoordinatorViewModel
import benefitscoordinator.FinishEffect
import benefitscoordinator.HowItWorksOutputEvent
import benefitscoordinator.IntroOutputEvent
import benefitscoordinator.OfferDetailOutputEvent
import benefitscoordinator.PopBackEffect
import benefitscoordinator.ShowHowItWorksEffect
import benefitscoordinator.ShowIntroEffect
import benefitscoordinator.ShowLandingEffect
import benefitscoordinator.ShowOfferDetailEffect

import com.alleria.galvemex.impl.intro.GalveMexIntroOutput
import com.alleria.galvemex.impl.landing.GalveMexLandingOutput
import com.alleria.galvemex.impl.howitworks.GalveMexHowItWorksOutput
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailOutput

import navigation.BottomNavigationHost

import app.util.lastNonDialogFragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels

import com.alleria.galvemex.impl.howitworks.GalveMexHowItWorksFragment
import com.alleria.galvemex.impl.intro.GalveMexIntroFragment
import com.alleria.galvemex.impl.intro.GalveMexIntroInput
import com.alleria.galvemex.impl.landing.GalveMexLandingFragment
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailFragment
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailInput
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput

import dagger.hilt.android.AndroidEntryPoint

/**
 * Passes BENEFITS_MARKETPLACE_COORDINATOR_KEY to the base constructor. The type arguments fix the
 * input, output, state holder, view state, event, effect and view model types that the base works
 * with.
 */
@AndroidEntryPoint
class GalveMexCoordinatorFragment : Hilt_GalveMexCoordinatorFragment<
    NoInput,
    NoOutput,
    GalveMexCoordinatorStateHolder,
    CoordinatorViewState,
    CoordinatorEvent,
    CoordinatorEffect,
    CoordinatorViewModel
    >(
    BENEFITS_MARKETPLACE_COORDINATOR_KEY
) {

    // Scoped to this fragment by viewModels(), so it outlives configuration changes but not the
    // fragment's removal.
    override val viewModel: CoordinatorViewModel by viewModels()

    // Kept so onDestroyView can remove the exact listener instance that listenForFragmentChanges
    // added. It is null while no view exists.
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    override fun renderViewState(viewState: ViewState) {
        // This is an unchecked cast, so any ViewState that is not a CoordinatorViewState throws
        // ClassCastException here.
        viewState as CoordinatorViewState
        setContentVisibility(viewState.isContentVisible)
        setOverlayVisibility(viewState.isOverlayVisible)
    }

    override fun handleEffect(effect: ViewEffect) {
        // Only ShowIntroEffect and ShowOfferDetailEffect carry data on to their destinations.
        when (effect) {
            is ShowLandingEffect -> navigateToGalveMexLanding()
            is FinishEffect -> finish()
            is ShowIntroEffect -> navigateToGalveMexIntro(effect.showClose)
            is PopBackEffect -> popBackStack()
            is ShowHowItWorksEffect -> navigateToGalveMexHowItWorks()
            is ShowOfferDetailEffect -> navigateToGalveMexOfferDetail(effect.offerInput)
        }
    }

    companion object {

        /**
         * This is the same string that the base constructor receives.
         */
        const val BENEFITS_MARKETPLACE_COORDINATOR_KEY = "benefits_marketplace_coordinator_key"

        /**
         * The intro destination as navigateToGalveMexIntro configures it, for the shared lambda
         * that builds it (app.coroutine.NavigationStateLambda kind 9).
         */
        @JvmStatic
        fun configureIntroNavigation(showClose: Boolean, destination: app.navigation.fragments.DestinationState) {
            destination.clazz = GalveMexIntroFragment::class.java
            destination.input(GalveMexIntroInput(showClose))
            // Present matches navigateToGalveMexIntro, so keep both in step when changing either
            // one.
            destination.animationType = AnimationType.Present
        }

        /**
         * The offer detail destination as navigateToGalveMexOfferDetail configures it, for the shared
         * lambda that builds it (app.withdraw2.NavigationStateLambda kind 10).
         */
        @JvmStatic
        fun configureOfferDetailNavigation(offerInput: GalveMexOfferDetailInput, destination: app.navigation.fragments.DestinationState) {
            destination.clazz = GalveMexOfferDetailFragment::class.java
            destination.input(offerInput)
            // Push, unlike the intro and how-it-works destinations, which use Present.
            destination.animationType = AnimationType.Push
        }

        /**
         * The how-it-works destination as navigateToGalveMexHowItWorks configures it, for the
         * shared lambda that builds it (app.wallet.ui.ScreenConfigurator kind 20).
         */
        @JvmStatic
        fun configureIntroScreen(destination: app.navigation.fragments.DestinationState) {
            destination.clazz = GalveMexHowItWorksFragment::class.java
            destination.input(NoInput)
            destination.animationType = AnimationType.Present
        }

        /**
         * The landing (marketplace) destination as navigateToGalveMexLanding configures it, for
         * the shared lambda that builds it (app.wallet.ui.ScreenConfigurator kind 21).
         */
        @JvmStatic
        fun configureMarketplaceScreen(destination: app.navigation.fragments.DestinationState) {
            destination.clazz = GalveMexLandingFragment::class.java
            // No animationType is set here or in navigateToGalveMexLanding, so both leave
            // DestinationState's default.
            destination.cancellable = true
            destination.enabled = false
            destination.input(NoInput)
        }
    }

    private fun navigateToGalveMexLanding() {
        // Same settings as configureMarketplaceScreen: cancellable, not enabled, and NoInput.
        navigateToFragment {
            clazz = GalveMexLandingFragment::class.java
            cancellable = true
            enabled = false
            input(NoInput)
        }
    }

    private fun navigateToGalveMexIntro(showClose: Boolean) {
        navigateToFragment {
            clazz = GalveMexIntroFragment::class.java
            // Intro gets showClose taken from
            // ShowIntroEffect.
            input(GalveMexIntroInput(showClose))
            animationType = AnimationType.Present
        }
    }

    private fun navigateToGalveMexHowItWorks() {
        navigateToFragment {
            clazz = GalveMexHowItWorksFragment::class.java
            input(NoInput)
            animationType = AnimationType.Present
        }
    }

    private fun navigateToGalveMexOfferDetail(offerInput: GalveMexOfferDetailInput) {
        navigateToFragment {
            clazz = GalveMexOfferDetailFragment::class.java
            // The offerInput from ShowOfferDetailEffect is handed through unchanged.
            input(offerInput)
            animationType = AnimationType.Push
        }
    }

    // Hides the bottom navigation while the intro or how-it-works screen is on top.
    private fun listenForFragmentChanges() {
        // as? yields null when the activity is not a BottomNavigationHost, and the ?. calls below
        // then do nothing.
        val bottomNavigationHost = requireActivity() as? BottomNavigationHost
        // Runs only when the child back stack changes, so the bottom bar is not adjusted for the
        // children present before the first change.
        val listener = FragmentManager.OnBackStackChangedListener {
            val fragments = childFragmentManager.fragments
            val visibleFragment = lastNonDialogFragment(fragments)

            // Example: pushing offer detail over intro makes offer detail the topmost screen, so
            // the bar is shown again. Popping back to intro hides it again.
            if (visibleFragment is GalveMexIntroFragment || visibleFragment is GalveMexHowItWorksFragment) {
                bottomNavigationHost?.hideBottomNavigation()
            } else {
                bottomNavigationHost?.showBottomNavigation()
            }
        }
        // Stored before it is added, so onDestroyView can always find and remove it.
        backStackListener = listener
        childFragmentManager.addOnBackStackChangedListener(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each key pairs one child screen's output type with the event sent for it, and null
        // outputs are dropped rather than forwarded.
        registerForOutput("benefits_marketplace_intro_key") { output: GalveMexIntroOutput? ->
            if (output != null) viewModel.send(IntroOutputEvent(output))
        }

        // The landing output reaches the view model as ConfirmedTotal.
        registerForOutput("benefits_marketplace_landing_key") { output: GalveMexLandingOutput? ->
            if (output != null) viewModel.send(ConfirmedTotal(output))
        }

        registerForOutput("benefits_marketplace_how_it_works_key") { output: GalveMexHowItWorksOutput? ->
            if (output != null) viewModel.send(HowItWorksOutputEvent(output))
        }

        registerForOutput("benefits_marketplace_offer_detail_key") { output: GalveMexOfferDetailOutput? ->
            if (output != null) viewModel.send(OfferDetailOutputEvent(output))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation. onDestroyView clears the previous listener, so each view
        // lifetime adds one listener.
        listenForFragmentChanges()
    }

    override fun onDestroyView() {
        // Removing the listener stops it from touching the bottom navigation after the view is
        // gone.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }
}
