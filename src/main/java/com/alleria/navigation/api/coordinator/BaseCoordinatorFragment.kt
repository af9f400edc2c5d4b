package com.alleria.navigation.api.coordinator

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import com.alleria.navigation.api.R
import com.alleria.navigation.api.base.BaseViewModel
import app.navigation.fragments.BottomSheetHolder
import app.navigation.fragments.DestinationState
import app.coordinator.ScreenInput
import app.coordinator.StateHolder
import app.coordinator.ViewEffect
import app.coordinator.ViewStateParcelable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.config.AppConfiguration
import app.navigation.IntentBuilder
import app.navigation.startCoordinatorActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The same key is used to write a child's input into its arguments and to read it back in
 * onCreate.
 */
private const val INPUT_KEY = "input_key"
private const val OUTPUT_KEY = "output_key"

/**
 * Base class for coordinator facilitation. Handles view model lifecycle,
 * provides navigation APIs, callback handles, and view state management
 */
abstract class BaseCoordinatorFragment<
        Input : ScreenInput,
        Output : ViewStateParcelable,
        State : StateHolder,
        ViewState : app.coordinator.ViewState,
        Event,
        Eff : ViewEffect,
        VM : BaseViewModel>(
    private val outputKey: String
) : Fragment(), CoordinatorHost<ViewState, Eff, VM> {

    @Inject
    override lateinit var appConfiguration: AppConfiguration

    val logger: Logger2 by LoggerTagDelegate()

    abstract override val viewModel: VM

    /**
     * Assigned in onCreate, so the navigation and view helpers throw if called before then.
     */
    private lateinit var coordinatorDelegate: CoordinatorHolder

    /**
     * Must render the current view state from the [BaseViewModel]
     */
    abstract override fun renderViewState(viewState: app.coordinator.ViewState)

    /**
     * Must handle the triggering of one-time events from the [BaseViewModel]
     */
    abstract override fun handleEffect(viewEffect: ViewEffect)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.coordinator_container, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coordinatorDelegate = CoordinatorHolder(this)
        // Only restored when the arguments hold a value under INPUT_KEY; otherwise the view model
        // gets no input.
        inputBundle?.getParcelable<Input?>(INPUT_KEY)?.let {
            viewModel.savedStateHandle[INPUT_KEY] = it
        }
        // Collect view states and one-time effects from the view model
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            owner?.lifecycleScope?.launch { viewModel.viewState.collect { renderViewState(it) } }
        }
        lifecycleScope.launch {
            launch { viewModel.eventFlow.collect { handleEffect(it) } }
        }
        viewModel.onScreenReady()
    }

    /**
     * requireView throws outside the window between onCreateView and onDestroyView, so the
     * visibility and overlay helpers only work inside it.
     */
    override val coordinatorView: View
        get() = requireView()

    override val hostActivity: FragmentActivity
        get() = requireActivity()

    /**
     * Children are nested in this coordinator, with a back stack separate from the activity's.
     */
    override val hostFragmentManager: FragmentManager
        get() = childFragmentManager

    override val inputBundle: Bundle?
        get() = arguments

    /**
     * Defines the visibility of the content view
     */
    fun setContentVisibility(isVisible: Boolean) {
        coordinatorDelegate
            .coordinatorFragment
            .coordinatorView
            .findViewById<View>(R.id.fragment_container_view)!!
            .setVisibility(
                when (isVisible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            )
    }

    /**
     * Defines the visibility of the overlay view
     */
    fun setOverlayVisibility(isVisible: Boolean) {
        coordinatorDelegate
            .coordinatorFragment
            .coordinatorView
            .findViewById<View>(R.id.overlay_content)!!
            .setVisibility(
                when (isVisible) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            )
    }

    /**
     * Sets the composable content of the overlay view
     */
    fun setOverlayContent(content: @Composable () -> Unit) {
        // The same overlay_content id is toggled as a plain View in setOverlayVisibility, so its layout view
        // must be a ComposeView.
        coordinatorDelegate
            .coordinatorFragment
            .coordinatorView
            .findViewById<ComposeView>(R.id.overlay_content)!!
            .setContent { content.invoke() }
    }

    /**
     * Navigate to another Fragment within the coordinator's fragment manager
     */
    fun navigateToFragment(configuration: DestinationState.() -> Unit) {
        with(coordinatorDelegate.coordinatorFragment) {
            val destinationState = DestinationState().also(configuration)
            hostFragmentManager.commit {
                if (destinationState.cancellable) {
                    // Called inside the builder, so this pop is enqueued before the transaction
                    // commits and the whole child stack is cleared first.
                    hostFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
                }
                // With no config, no custom animations are set.
                destinationState.config?.let {
                    setCustomAnimations(
                        it.enterAnimRes(),
                        it.exitAnimRes(),
                        it.popEnterAnimRes(),
                        it.popExitAnimRes()
                    )
                }
                setReorderingAllowed(destinationState.reorderingAllowed)
                // The simple class name is both the tag and the back stack name, which is what
                // popUpTo looks up.
                replace(
                    R.id.fragment_container_view,
                    destinationState.clazz,
                    bundleOf(INPUT_KEY to destinationState.input),
                    destinationState.clazz.simpleName
                )
                // When disabled, back and popBackStack cannot return to the fragment being
                // replaced.
                if (destinationState.enabled) {
                    addToBackStack(destinationState.clazz.simpleName)
                }
            }
        }
    }

    /**
     * Navigate to a destination [BottomSheetDialogFragment]
     */
    fun navigateToDialog(configuration: BottomSheetHolder.() -> Unit) {
        val delegate = coordinatorDelegate
        val destinationState = BottomSheetHolder().also(configuration)
        val destination = destinationState.dialogFragment
        val input = destinationState.input
        // Replaces any arguments the dialog already had.
        destination.arguments = bundleOf(INPUT_KEY to input)
        destination.show(
            delegate.coordinatorFragment.hostFragmentManager,
            destinationState.dialogFragment::class.java.simpleName
        )
    }

    /**
     * Registers a listener for the output a child fragment sends under [key]
     */
    fun <T : ViewStateParcelable> registerForFragmentOutput(
        key: String,
        onOutput: T.() -> Unit
    ) {
        val delegate = coordinatorDelegate
        // The child's sendOutput posts to its parent manager, which is this childFragmentManager,
        // so key must equal the child's outputKey. The listener is bound to this fragment's
        // lifecycle, and registering the same key again replaces it.
        delegate.coordinatorFragment.hostFragmentManager.setFragmentResultListener(
            key,
            delegate.coordinatorFragment
        ) { _, result ->
            @Suppress("UNCHECKED_CAST")
            onOutput(result[OUTPUT_KEY] as T)
        }
    }

    /**
     * Registers a launcher whose activity result output is passed to [onOutput]
     */
    fun <T : ViewStateParcelable> registerForActivityOutput(
        onOutput: T.() -> Unit
    ): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getParcelableExtra<T>(OUTPUT_KEY)?.onOutput()
        }

    /**
     * Navigate to the specified activity
     */
    fun navigateToActivity(configuration: IntentBuilder.() -> Unit) {
        val delegate = coordinatorDelegate
        val destinationState = IntentBuilder().apply(configuration)
        val hostActivity = delegate.coordinatorFragment.hostActivity
        hostActivity.startActivity(Intent(hostActivity, destinationState.clazz))
    }

    /**
     * The pop back stack mechanic. This will gracefully pop the container fragment
     * from the back stack or finish the coordinator in the event that this is
     * the last fragment on the back stack
     */
    fun popBackStack() {
        coordinatorDelegate
            .coordinatorFragment
            .apply {
                // Once the child stack is empty, back closes the coordinator itself.
                if (hostFragmentManager.backStackEntryCount > 0) {
                    hostFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
    }

    /**
     * Finish the current coordinator fragment
     */
    override fun finish() = parentFragmentManager.popBackStack(
        tag,
        POP_BACK_STACK_INCLUSIVE
    )

    /**
     * Navigate to another coordinator
     */
    fun navigateToCoordinator(configuration: IntentBuilder.() -> Unit) {
        val delegate = coordinatorDelegate
        startCoordinatorActivity(
            delegate.coordinatorFragment.hostActivity,
            configuration
        )
    }

    /**
     * Pop up to the specified fragment in the back stack
     */
    fun popUpTo(tag: String, inclusive: Boolean) =
        coordinatorDelegate.coordinatorFragment.hostFragmentManager.popBackStack(
            tag,
            when (inclusive) {
                // 0 pops down to the named entry but keeps it.
                true -> POP_BACK_STACK_INCLUSIVE
                else -> 0
            }
        )

    /**
     * The callback to send the corresponding output back through the
     * parent fragment manager
     */
    fun sendOutput(output: Output, finish: Boolean) {
        // The result is set before finishing, and the FragmentManager holds it under outputKey
        // until a listener for that key is started.
        parentFragmentManager.setFragmentResult(outputKey, bundleOf(OUTPUT_KEY to output))
        // finish pops the parent stack inclusively by this fragment's tag, so it only pops this
        // fragment when that tag was also its back stack name.
        if (finish) finish()
    }

    companion object {
        /**
         * Hands the OUTPUT_KEY Parcelable of an activity result (null without data or extra) and the
         * result code to the callback.
         */
        @JvmStatic
        fun handleActivityResult(callback: (android.os.Parcelable?, Int) -> Unit, activityResult: androidx.activity.result.ActivityResult) {
            callback(activityResult.data?.getParcelableExtra(OUTPUT_KEY), activityResult.resultCode)
        }
    }
}
