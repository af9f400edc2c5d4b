package com.alleria.navigation.api.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.c0_2
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.config.AppConfiguration
import app.coordinator.ActivityResultForwarder
import app.coordinator.ScreenInput
import app.coordinator.ViewStateParcelable
import app.debug.DebugKeyListener
import app.navigation.fragments.AnimationType
import app.navigation.fragments.BottomSheetHolder
import app.navigation.fragments.PushDestinationState
import app.navigation.fragments.ViewRenderer
import app.ui3.createBundle
import javax.inject.Inject
import kotlinx.coroutines.launch

abstract class BaseNavigationActivity : FragmentActivity(), ViewRenderer {

    lateinit var debugOnlyKeyListener: DebugKeyListener

    @Inject
    lateinit var viewModelFactory: AppConfiguration

    /**
     * The block runs first; the arguments set here replace any the block gave the dialog, and the
     * dialog's class simple name becomes its tag.
     */
    fun showBottomSheet(block: BottomSheetHolder.() -> Unit) {
        val bottomSheetHolder = BottomSheetHolder()
        bottomSheetHolder.block()
        val dialogFragment = bottomSheetHolder.dialogFragment
        dialogFragment.arguments = createBundle(
            "input_key" to bottomSheetHolder.input
        )
        dialogFragment.show(supportFragmentManager, bottomSheetHolder.dialogFragment::class.java.simpleName)
    }

    fun pushFragment(block: PushDestinationState.() -> Unit) {
        val pushDestinationState = PushDestinationState()
        pushDestinationState.block()

        // allowStateLoss lets this commit after state is saved, at the cost of the transaction not
        // being restored.
        supportFragmentManager.commit(allowStateLoss = true) {
            // A cancellable push clears every back stack entry first, so back cannot return to
            // earlier screens.
            if (pushDestinationState.cancellable) {
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            pushDestinationState.config?.let {
                setCustomAnimations(it.enter, it.exit, it.popEnter, it.popExit)
            }
            setReorderingAllowed(true)
            add(
                pushDestinationState.fragmentClazz,
                createBundle("input_key" to pushDestinationState.input),
                pushDestinationState.fragmentClazz.simpleName
            )
            // Without a back stack entry the fragment is added, but back does not remove it.
            if (pushDestinationState.enabled) {
                addToBackStack(pushDestinationState.fragmentClazz.simpleName)
            }
        }
    }

    /**
     * The transition override must follow super.finish() to apply to this exit; with no animation
     * extra the default transition stays.
     */
    @Suppress("DEPRECATION")
    override fun finish() {
        super.finish()
        val animationType: AnimationType? = intent.getParcelableExtra("animation_type_key")
        animationType?.let {
            overridePendingTransition(it.popEnter, it.popExit)
        }
    }

    fun popBackStackOrFinish() {
        // The last entry is never popped, so the activity finishes rather than leaving an empty
        // container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    fun <INPUT : ScreenInput, OUTPUT : ViewStateParcelable> registerActivityResultLauncher(
        callback: (Int, OUTPUT?) -> Unit
    ): ActivityResultLauncher<INPUT?> =
        registerForActivityResult(c0_2(4), ActivityResultForwarder(callback))

    /**
     * The listener lasts until this activity is destroyed; registering the same key again replaces
     * it.
     */
    fun listenForFragmentResult(requestKey: String, callback: (Bundle) -> Unit) {
        supportFragmentManager.setFragmentResultListener(
            requestKey, this
        ) { key, result ->
            callback(result)
        }
    }

    fun setOutputResult(output: ViewStateParcelable) =
        Intent().apply { putExtra("output_key", output) }.let {
            setResult(Activity.RESULT_OK, it)
        }

    /**
     * The result is set before finishing so the caller receives it.
     */
    fun finishWithOutput(output: ViewStateParcelable) {
        setOutputResult(output)
        finish()
    }

    /**
     * Requires the layout set in onCreate; before that the lookup returns null and this throws.
     */
    fun setHeaderVisible(visible: Boolean) {
        findViewById<View>(R.id.sticky_header).isVisible = visible
    }

    fun setOverlayContent(overlayContent: @Composable () -> Unit) =
        findViewById<ComposeView>(R.id.overlay_container).setContent { overlayContent() }

    fun setOverlayVisible(visible: Boolean) {
        findViewById<View>(R.id.overlay_container).isVisible = visible
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation)
        enableEdgeToEdge()
        // The input is saved only when the intent carries one.
        intent.getParcelableExtra<ScreenInput>("input_key")?.let {
            viewModel.savedState.put(it, "input_key")
        }
        // Collection is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.events.collect(viewModelFactory)
        }
    }

    final override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Fails fast if the debug key listener was never initialized
        debugOnlyKeyListener
        return super.onKeyDown(keyCode, event)
    }
}
