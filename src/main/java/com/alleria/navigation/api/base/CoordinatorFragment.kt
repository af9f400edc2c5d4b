/*
 * A base fragment that hosts a screen's child fragments, dialogs and a Compose overlay, and
 * connects them to a view model. On creation it copies the "input_key" argument into the view
 * model's saved state, then collects the view-state and effect flows into the abstract render and
 * effect handlers, then tells the view model the screen is ready. The navigation helpers build
 * child transactions, dialogs or activity intents, each passing its input under "input_key".
 * Results come back under "output_key", either as fragment results keyed by outputKey or as
 * activity-result extras. finish pops the topmost coordinator from the primary navigation
 * fragment's child back stack.
 */
package com.alleria.navigation.api.base

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.config.AppConfiguration
import app.coordinator.ScreenInput
import app.coordinator.StateHolder
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.coordinator.ViewStateParcelable
import app.navigation.fragments.DestinationState
import com.alleria.navigation.api.configuration.AnimationType
import app.navigation.fragments.DialogConfig
import app.navigation.fragments.ViewRenderer
import app.navigation.IntentBuilder
import app.util.lastNonDialogFragment
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import com.alleria.navigation.api.R
import kotlinx.coroutines.launch

/**
 * outputKey is the fragment-result key that sendOutput publishes under, so a host listening
 * through registerForOutput must pass the same key.
 */
abstract class CoordinatorFragment<I : ScreenInput, O : ViewStateParcelable, SH : StateHolder, VS : ViewState, A, E : ViewEffect, out VM : BaseViewModel>(
        private val outputKey: String
) : Fragment(), ViewRenderer {

    val logger: Logger2 by LoggerTagDelegate()

    /**
     * Must be assigned before the overlay content composes, because reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appConfiguration: AppConfiguration

    abstract override val viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The input is copied only when the argument is present and non-null; otherwise any value
        // already in the saved state is kept.
        arguments?.let { args ->
            args.getParcelable<I>("input_key")?.let {
                viewModel.savedStateHandle["input_key"] = it
            }
        }

        // Both collectors run in lifecycleScope, which uses an immediate main dispatcher, so they
        // can start before onCreateView. renderViewState and handleEffect may therefore run while
        // view is still null.
        lifecycleScope.launch {
            viewModel.viewState.collect { renderViewState(it) }
        }
        lifecycleScope.launch {
            viewModel.eventFlow.collect { handleEffect(it) }
        }
        // This is called only after both collectors have been launched.
        viewModel.onScreenReady()
    }

    /**
     * The inflated layout holds fragment_container_view and overlay_content, which the navigation
     * and visibility helpers look up by id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.coordinator_container, container, false)

    fun finish() {
        // The pop animations reverse the enter and exit pair that navigateToCoordinator applied
        // when this screen was launched.
        arguments?.getParcelable<AnimationType>("animation_type_key")?.run {
            requireActivity().overridePendingTransition(popEnterAnimRes(), popExitAnimRes())
        }

        // The topmost coordinator lives in the child manager of the activity's primary navigation fragment
        requireActivity().supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.let { fragmentManager ->
            lastNonDialogFragment(fragmentManager.fragments)?.takeIf {
                // Only a coordinator is popped, and it may not be this one. If the last non-dialog
                // fragment is something else, nothing happens; otherwise it and every entry above
                // it are removed.
                it is CoordinatorFragment<*, *, *, *, *, *, *>
            }?.let {
                fragmentManager.popBackStack(it.tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    abstract override fun handleEffect(effect: ViewEffect)

    /**
     * Starts a coordinator activity with the input under "input_key"; with an animation type the
     * transition is overridden and the type travels under "animation_type_key" for the pop.
     */
    fun navigateToCoordinator(configuration: IntentBuilder.() -> Unit) {
        val builder = IntentBuilder().apply(configuration)
        val activity = requireActivity()
        val intent = Intent(activity, builder.clazz)
        intent.putExtra("input_key", builder.input)
        builder.animationType?.let { intent.putExtra("animation_type_key", it) }
        builder.flags?.let { intent.addFlags(it) }
        val launcher = builder.launcher
        // With a launcher, the result reaches the callback registered through
        // registerForCoordinatorOutput. Without one, the activity starts with no result path.
        if (launcher != null) launcher.launch(intent) else activity.startActivity(intent)
        // The transition is overridden after the start call, so it applies to the launch that was
        // just made.
        builder.animationType?.let {
            activity.overridePendingTransition(it.enterAnimRes(), it.exitAnimRes())
        }
    }

    fun navigateToDialog(configuration: DialogConfig.() -> Unit) {
        DialogConfig().run {
            configuration()
            val fragment = dialogFragment
            fragment.arguments = bundleOf("input_key" to input)
            val transaction = childFragmentManager.beginTransaction().apply {
                // The back-stack entry and the tag both use the dialog's simple class name, so
                // popUpTo can reach the dialog by that name. show commits the transaction.
                addToBackStack(dialogFragment::class.java.simpleName)
            }
            fragment.show(transaction, dialogFragment::class.java.simpleName)
        }
    }

    fun navigateToFragment(configuration: DestinationState.() -> Unit) {
        DestinationState().run {
            configuration()
            with(childFragmentManager.beginTransaction()) {
                if (cancellable)
                    // Passing a null name with the inclusive flag clears the whole child back
                    // stack before the new fragment is added.
                    childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                config?.let {
                    setCustomAnimations(
                            it.enterAnimRes(),
                            it.exitAnimRes(),
                            it.popEnterAnimRes(),
                            it.popExitAnimRes(),
                    )
                }
                setReorderingAllowed(this@run.reorderingAllowed)
                // The simple class name serves as both the tag and the back-stack name, which is
                // what removeFragment and popUpTo look up. When enabled is false, back navigation
                // cannot undo the transaction.
                if (replace) replace(R.id.fragment_container_view, clazz, bundleOf("input_key" to input), clazz.simpleName)
                else add(R.id.fragment_container_view, clazz, bundleOf("input_key" to input), clazz.simpleName)
                if (enabled)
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
        sendOutput(output)
        finish()
    }

    fun popBackStack() {
        // With two child entries, one is popped. With none, the coordinator finishes itself.
        if (childFragmentManager.backStackEntryCount >= 1) {
            childFragmentManager.popBackStack()
        } else finish()
    }

    /**
     * When inclusive is false, the entry named by the tag stays on the stack. When no entry
     * matches, nothing is popped.
     */
    fun popUpTo(tag: String, inclusive: Boolean = false) {
        childFragmentManager.popBackStack(
                tag,
                if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
        )
    }

    /**
     * This must be registered before the fragment is created, as registerForActivityResult
     * requires. The returned launcher is what IntentBuilder's launcher takes.
     */
    fun <T : Parcelable> registerForCoordinatorOutput(onOutput: (output: T?, resultCode: Int) -> Unit) = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onOutput(it.data?.getParcelableExtra("output_key"), it.resultCode)
    }

    /**
     * The listener is set on the child manager and tied to this fragment's lifecycle. The bundle
     * value is handed on as T without any check.
     */
    fun <T : Parcelable> registerForOutput(fragmentKey: String, onOutput: (output: T?) -> Unit) = childFragmentManager.setFragmentResultListener(fragmentKey, this) { _, bundle ->
        onOutput(bundle.getParcelable("output_key"))
    }

    /** The same, for content held as a composable lambda object (the coordinators' Java defaults). */
    fun setOverlayContent(overlayContent: ComposableLambda) = setOverlayContent { overlayContent(currentComposer, 0) }

    fun setOverlayContent(overlayContent: @Composable () -> Unit) {
        // Nothing happens when the view is null. The composition is disposed when the view
        // lifecycle is destroyed.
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
        // The transaction commits even when no fragment has the tag, and it is not added to the
        // back stack.
        childFragmentManager.apply {
            commit {
                findFragmentByTag(tag)?.let {
                    remove(it)
                }
            }
        }
    }

    companion object {
        /**
         * Hands the "output_key" Parcelable of an activity result (null without data or extra) and
         * the result code to the callback.
         */
        @JvmStatic
        fun handleActivityResult(callback: (Parcelable?, Int) -> Unit, activityResult: ActivityResult) {
            callback(activityResult.data?.getParcelableExtra("output_key"), activityResult.resultCode)
        }
    }
}
