package com.alleria.navigation.api.base

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.c0_2
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.config.AppConfiguration
import app.coordinator.ScreenInput
import app.coordinator.StateHolder
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.coordinator.ViewStateParcelable
import app.navigation.fragments.ActivityCoordinatorConfig
import app.navigation.fragments.AnimationType
import app.navigation.fragments.DestinationConfig
import app.navigation.fragments.DialogConfig
import app.navigation.fragments.ViewRenderer
import app.ui2.launchActivity
import app.util.lastNonDialogFragment
import com.alleria.logging.api.logger.BranchLogger
import app.logging.LoggerTagDelegate
import com.alleria.navigation.api.R
import kotlinx.coroutines.launch

/**
 * Outputs are published as fragment results under outputKey, with the payload stored at
 * "output_key".
 */
abstract class CoordinatorFragment<I : ScreenInput, O : ViewStateParcelable, SH : StateHolder, VS : ViewState, A, E : ViewEffect, out VM : BaseViewModel>(
        private val outputKey: String
) : Fragment(), ViewRenderer {

    val logger: BranchLogger by LoggerTagDelegate()

    lateinit var appConfiguration: AppConfiguration

    abstract override fun getViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The input is copied into the view model's saved state only when arguments exist and hold
        // a parcelable at "input_key"; otherwise nothing is stored.
        arguments?.let { args ->
            args.getParcelable<I>("input_key")?.let {
                getViewModel().savedStateHandle.c(it, "input_key")
            }
        }

        // This collection lives for the fragment, not its view, so renderViewState may run before
        // onCreateView or after the view is destroyed.
        lifecycleScope.launch {
            getViewModel().viewState.collect { renderViewState(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(2131558488, container, false)

    fun finish() {
        // The pop transition is applied only when the caller passed an animation type in the
        // arguments.
        arguments?.getParcelable<AnimationType>("animation_type_key")?.run {
            requireActivity().overridePendingTransition(animationPopEnterRes, animationPopExitRes)
        }

        // The topmost coordinator lives in the child manager of the activity's primary navigation fragment
        requireActivity().supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.let { fragmentManager ->
            fragmentManager.fragments.lastNonDialogFragment()?.takeIf {
                it is CoordinatorFragment<*, *, *, *, *, *, *>
            }?.let {
                // Inclusive pop removes that coordinator and every entry added above it.
                fragmentManager.popBackStack(it.tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    abstract override fun handleEffect(effect: ViewEffect)

    fun navigateToCoordinator(configuration: ActivityCoordinatorConfig.() -> Unit) {
        requireActivity().launchActivity(configuration)
    }

    fun navigateToDialog(configuration: DialogConfig.() -> Unit) {
        DialogConfig().run {
            configuration()
            val fragment = dialogFragment
            fragment.arguments = bundleOf("input_key" to input)
            val transaction = childFragmentManager.beginTransaction().apply {
                addToBackStack(dialogFragment::class.java.simpleName)
            }
            // The class simple name serves as both back stack name and tag, so popUpTo and
            // removeFragment can target it by that name.
            fragment.show(transaction, dialogFragment::class.java.simpleName)
        }
    }

    fun navigateToFragment(configuration: DestinationConfig.() -> Unit) {
        DestinationConfig().run {
            configuration()
            with(childFragmentManager.beginTransaction()) {
                // A cancellable destination clears the whole child back stack before it is added.
                if (cancellable)
                    childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                config?.let {
                    setCustomAnimations(
                            it.animationEnterRes,
                            it.animationExitRes,
                            it.animationPopEnterRes,
                            it.animationPopExitRes,
                    )
                }
                setReorderingAllowed(true)
                add(R.id.fragment_container_view, clazz, bundleOf("input_key" to input), clazz.simpleName)
                if (enabled)
                    // Without this, Back does not remove the new destination.
                    addToBackStack(clazz.simpleName)
                commit()
            }
        }
    }

    abstract override fun renderViewState(viewState: ViewState)

    fun <T : ViewStateParcelable> sendOutput(output: T) {
        setFragmentResult(outputKey, bundleOf("output_key" to output))
    }

    fun <T : ViewStateParcelable> sendOutputAndFinish(output: T) {
        // The result is sent first, while the fragment is still attached to its parent manager.
        sendOutput(output)
        finish()
    }

    fun popBackStack() {
        // With an empty child back stack, going back leaves the coordinator itself.
        if (childFragmentManager.backStackEntryCount >= 1) {
            childFragmentManager.popBackStack()
        } else finish()
    }

    fun popUpTo(tag: String, inclusive: Boolean = false) {
        // If no entry has this tag, nothing is popped.
        childFragmentManager.popBackStack(
                tag,
                if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
        )
    }

    fun <T : Parcelable> registerForCoordinatorOutput(onOutput: (output: T?, resultCode: Int) -> Unit) = registerForActivityResult(c0_2(4)) {
        // The output is null when the result carries no Intent or no "output_key" extra.
        onOutput(it.data?.getParcelableExtra("output_key"), it.resultCode)
    }

    fun <T : Parcelable> registerForOutput(fragmentKey: String, onOutput: (output: T?) -> Unit) = childFragmentManager.setFragmentResultListener(fragmentKey, this) { _, bundle ->
        onOutput(bundle.getParcelable("output_key"))
    }

    fun setOverlayContent(overlayContent: @Composable () -> Unit) {
        // Before a view exists this does nothing, and the composition is disposed with the view
        // lifecycle.
        view?.findViewById<ComposeView>(R.id.overlay_content)?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                appConfiguration.Content {
                    overlayContent()
                }
            }
        }
    }

    fun setOverlayVisibility(showOverlay: Boolean) {
        view?.findViewById<ComposeView>(R.id.overlay_content)?.visibility = if (showOverlay) View.VISIBLE else View.GONE
    }

    fun setContentVisibility(showContent: Boolean) {
        view?.findViewById<FragmentContainerView>(R.id.fragment_container_view)?.visibility = if (showContent) View.VISIBLE else View.GONE
    }

    fun removeFragment(tag: String) {
        childFragmentManager.apply {
            commit {
                // An unknown tag commits an empty transaction.
                findFragmentByTag(tag)?.let {
                    remove(it)
                }
            }
        }
    }

}
