/*
 * Base for screens shown as a Material bottom sheet whose body is drawn with Compose. A subclass
 * supplies ScreenContent and onSystemBackClick. onCreateView places ScreenContent inside
 * appConfiguration.Content in a ComposeView, and onViewCreated wires the dialog's back dispatcher
 * and, for view-effect handlers, effect collection. allowCancel picks the theme and decides
 * whether the dialog can be cancelled. Input arrives in the arguments under input_key, and results
 * leave through sendOutput as a fragment result under the constructor's outputKey.
 */
package com.alleria.navigation.api.base

import analytics.AnalyticsReporter
import android.app.Dialog
import android.content.DialogInterface
import androidx.compose.runtime.Composer
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.config.AppConfiguration
import app.coordinator.ScreenInput
import app.coordinator.ViewStateParcelable
import javax.inject.Inject
import lifecycle.logResume
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation.fragments.ViewEffectHandler
import kotlinx.coroutines.launch

abstract class BaseBottomSheetDialogFragment<I : ScreenInput, O : ViewStateParcelable>(
    private val outputKey: String,
) : BottomSheetDialogFragment() {

    /**
     * onCreateView reads appConfiguration, so injection must finish before the view is created or
     * that access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var eventTracker: AnalyticsReporter

    val logger: Logger2 by LoggerTagDelegate()

    /**
     * Read when the dialog is created, by getTheme and onCreateDialog; false stops back presses
     * and taps outside the sheet from cancelling it at the dialog level.
     */
    open val allowCancel: Boolean = true
    /**
     * When true, onViewCreated sends back presses on the dialog to onSystemBackClick.
     */
    open val handlesSystemBackClick = true

    /**
     * Read again from the arguments on every access; throws IllegalArgumentException when the
     * arguments or the input_key entry are missing.
     */
    val input: I
        get() = requireNotNull(arguments?.getParcelable<I>("input_key"))

    // Style resources for the cancelable and the non-cancelable sheet.
    override fun getTheme(): Int = if (allowCancel) {
        2131952193
    } else {
        2131952135
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setCancelable(allowCancel)
            setCanceledOnTouchOutside(allowCancel)
        }

    abstract fun onSystemBackClick()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {

        // dialog is null when the fragment is not shown as a dialog, and then the window setup and
        // show listener are skipped.
        dialog?.apply {
            // The window paints no background of its own, so only the composed content is visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setOnShowListener { dialogInterface ->
                // Opens the sheet fully expanded.
                onDialogShown(dialogInterface)
            }
        }

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the lifecycle owner of the view tree is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                appConfiguration.Content {
                    ScreenContent()
                }
            }
        }
    }

    @Composable
    abstract fun ScreenContent()

    override fun onResume() {
        super.onResume()
        logResume(logger)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (handlesSystemBackClick) {
            (requireDialog() as ComponentDialog).onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                onSystemBackClick()
            }
        }

        // A screen with a view model gets its one-off effects while its view is at least STARTED.
        val handler = this
        if (handler is ViewEffectHandler) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and starts again on each
                // return, so effects are handled only while the view is visible.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    handler.viewModel.eventFlow.collect { handler.handleEffect(it) }
                }
            }
            // Called once per view creation, right after the collector is launched, without
            // waiting for it to subscribe.
            handler.viewModel.onScreenReady()
        }
    }

    fun sendOutput(output: O) {
        // A listener registered for outputKey reads the value under output_key. If another result
        // is set for the same key before delivery, it replaces this one.
        setFragmentResult(outputKey, bundleOf("output_key" to output))
    }
    companion object {
        /** The dialog's show listener (BottomSheetShowListener): opens the sheet fully expanded. */
        @JvmStatic
        fun onDialogShown(dialogInterface: DialogInterface) {
            (dialogInterface as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        /** The inner body of the sheet's content: the screen itself (BottomSheetInvoker kind 0). */
        @JvmStatic
        @JvmName("composeBottomSheetScreenContent\$lambda\$0")
        fun composeScreenContent(fragment: BaseBottomSheetDialogFragment<*, *>, composer: Composer, changed: Int): Any {
            // Builds a composable body and calls it directly with the given composer and change
            // flags, using an unchecked cast to a two-argument function. It returns Unit.
            val body: @Composable () -> Unit = { fragment.ScreenContent() }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, changed)
            return Unit
        }

        /** The outer body: the screen inside the app's theme and locals (BottomSheetInvoker other kinds). */
        @JvmStatic
        @JvmName("composeBottomSheetAppContent\$lambda\$1")
        fun composeAppContent(fragment: BaseBottomSheetDialogFragment<*, *>, composer: Composer, changed: Int): Any {
            // Same call path as composeScreenContent, but wraps the screen in
            // appConfiguration.Content, as onCreateView does.
            val body: @Composable () -> Unit = { fragment.appConfiguration.Content { fragment.ScreenContent() } }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, changed)
            return Unit
        }
    }
}
