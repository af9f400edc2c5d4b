/*
 * Hosts a navigation screen. onCreate inflates the navigation layout, stores the intent's screen
 * input in the view model's saved state, then feeds the view model's states and effects to
 * renderViewState and handleEffect before calling onScreenReady. Subclasses supply the view model
 * and override those two hooks. Fragments go into the layout's fragment container and bottom
 * sheets are shown as dialogs, each tagged with its class simple name. finish publishes
 * NavigationStep.Finish to step and plays the pop animations named by the launching intent.
 */
package com.alleria.navigation.api.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.config.AppConfiguration
import app.coordinator.ScreenInput
import app.coordinator.ViewStateParcelable
import debug.DebugKeyListener
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.R
import app.navigation.fragments.BottomSheetHolder
import app.navigation.fragments.PushDestinationState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import steps.NavigationStep

abstract class BaseNavigationActivity : FragmentActivity() {

    /**
     * The coordinator's view model: its view states are rendered and its effects handled while the
     * activity exists. Activities without one (the launch activity) keep null.
     */
    open val viewModel: BaseViewModel?
        get() = null

    /** The navigation step: null while the activity runs, Finish once finish() has been called. */
    val step = MutableStateFlow<NavigationStep?>(null)

    open fun renderViewState(viewState: ViewState) {}

    open fun handleEffect(viewEffect: ViewEffect) {}

    /**
     * Must be assigned before the first key event reaches onKeyDown, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var debugOnlyKeyListener: DebugKeyListener

    @Inject
    lateinit var appConfiguration: AppConfiguration

    /**
     * The block returns the dialog to show; a dialog that comes without arguments gets the holder's
     * input, and the dialog's class simple name becomes its tag.
     */
    fun showBottomSheet(block: BottomSheetHolder.() -> DialogFragment) {
        val bottomSheetHolder = BottomSheetHolder()
        val dialogFragment = bottomSheetHolder.block()
        // Arguments the block already set are kept as they are, so such a dialog never receives
        // the holder's input.
        if (dialogFragment.arguments == null) {
            dialogFragment.arguments = bundleOf(
                "input_key" to bottomSheetHolder.input
            )
        }
        dialogFragment.show(supportFragmentManager, dialogFragment::class.java.simpleName)
    }

    /**
     * The block may set the push options and returns the fragment to show; the fragment brings its
     * own arguments.
     */
    fun pushFragment(block: PushDestinationState.() -> Fragment) {
        val pushDestinationState = PushDestinationState()
        val fragment = pushDestinationState.block()
        val tag = fragment::class.java.simpleName

        supportFragmentManager.commit(allowStateLoss = true) {
            // A cancellable push first pops every back stack entry, since a null name with
            // POP_BACK_STACK_INCLUSIVE matches all of them.
            if (pushDestinationState.cancellable) {
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            pushDestinationState.config?.let {
                setCustomAnimations(it.enterAnimRes(), it.exitAnimRes(), it.popEnterAnimRes(), it.popExitAnimRes())
            }
            setReorderingAllowed(true)
            add(R.id.fragment_container_view, fragment, tag)
            // Without this the fragment is added but has no back stack entry, so
            // popBackStackOrFinish never removes it on its own.
            if (pushDestinationState.enabled) {
                addToBackStack(tag)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun finish() {
        super.finish()
        // Set after super.finish(), so collectors of step see Finish only once the activity is
        // finishing.
        step.value = NavigationStep.Finish
        // The launching intent may carry an AnimationType; when it has none, the platform's
        // default close transition is used.
        val animationType: AnimationType? = intent.getParcelableExtra("animation_type_key")
        animationType?.let {
            overridePendingTransition(it.popEnterAnimRes(), it.popExitAnimRes())
        }
    }

    fun popBackStackOrFinish() {
        // The bottom entry is never popped. With 2 entries, one is popped and 1 remains; with 1
        // entry, the activity finishes instead of leaving the container empty.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    fun registerActivityResultLauncher(
        callback: (ActivityResult) -> Unit
    ): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)

    fun listenForFragmentResult(requestKey: String, callback: (Bundle) -> Unit) {
        supportFragmentManager.setFragmentResultListener(
            requestKey, this
        ) { key, result ->
            callback(result)
        }
    }

    /**
     * The launching activity receives RESULT_OK with the output stored under "output_key".
     */
    fun setOutputResult(output: ViewStateParcelable) =
        Intent().apply { putExtra("output_key", output) }.let {
            setResult(Activity.RESULT_OK, it)
        }

    fun finishWithOutput(output: ViewStateParcelable) {
        // The result is set before finish() so that it is the one returned to the caller.
        setOutputResult(output)
        finish()
    }

    fun setHeaderVisible(visible: Boolean) {
        // The header exists only after onCreate has set the navigation layout; before that the !!
        // throws.
        findViewById<View>(R.id.sticky_header)!!.isVisible = visible
    }

    fun setOverlayContent(overlayContent: @Composable () -> Unit) =
        findViewById<ComposeView>(R.id.overlay_container)!!.setContent { overlayContent() }

    /** The same, for content held as a composable lambda object (the coordinators' Java defaults). */
    fun setOverlayContent(overlayContent: ComposableLambda) = setOverlayContent { overlayContent(currentComposer, 0) }

    fun setOverlayVisible(visible: Boolean) {
        findViewById<View>(R.id.overlay_container)!!.isVisible = visible
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation)
        enableEdgeToEdge()
        // Without a view model, the screen input is not stored and nothing is collected.
        val viewModel = viewModel ?: return
        intent.getParcelableExtra<ScreenInput>("input_key")?.let {
            viewModel.savedStateHandle["input_key"] = it
        }
        // Both collectors run in lifecycleScope until the activity is destroyed, and keep
        // rendering while it is stopped.
        lifecycleScope.launch {
            viewModel.viewState.collect { renderViewState(it) }
        }
        lifecycleScope.launch {
            viewModel.eventFlow.collect { handleEffect(it) }
        }
        // Called after both collectors are launched, so work it starts has somewhere to deliver
        // its states and effects.
        viewModel.onScreenReady()
    }

    /**
     * Final, so the debug listener sees every key press. The key is still handled normally, and
     * the result comes from super.
     */
    final override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        debugOnlyKeyListener.onKeyDown(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }
}
