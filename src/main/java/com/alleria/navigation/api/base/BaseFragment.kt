/*
 * Base for full-screen fragments whose body is drawn with Compose, with the same input, output and
 * back-press conventions as the bottom sheet base. onCreateView returns a ComposeView that shows
 * ScreenContent inside appConfiguration.Content. onViewCreated registers the back callback on the
 * activity and, for view-effect handlers, collects the view model's effects and tells it when the
 * screen is ready. Input comes from the input_key argument, and sendOutput posts a fragment result
 * under outputKey.
 */
package com.alleria.navigation.api.base

import androidx.compose.ui.platform.ViewCompositionStrategy
import analytics.AnalyticsReporter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.logging.Logger2
import app.logging.LoggerTagDelegate
import app.config.AppConfiguration
import app.coordinator.ScreenInput
import app.coordinator.ViewStateParcelable
import app.navigation.fragments.ViewEffectHandler
import javax.inject.Inject
import lifecycle.logResume
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

abstract class BaseFragment<I : ScreenInput, O : ViewStateParcelable>(
    private val outputKey: String,
) : Fragment() {

    /**
     * When true, back presses in the activity go to onSystemBackClick while this view is STARTED.
     */
    open val handlesSystemBackClick = true

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var eventTracker: AnalyticsReporter

    val logger: Logger2 by LoggerTagDelegate()

    /**
     * Not cached; throws IllegalArgumentException if the fragment was created without an input_key
     * argument.
     */
    val input: I
        get() = requireNotNull(arguments?.getParcelable<I>("input_key"))

    abstract fun onSystemBackClick()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposal follows the view lifecycle, not the fragment's. A fragment whose view is
            // destroyed drops its composition and builds a new one with its next view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            // The whole ComposeView moves as one unit in fragment transitions.
            setTransitionGroup(true)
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
            // The callback sits on the activity's dispatcher but is tied to the view lifecycle. It
            // is active only while the view is at least STARTED and is removed when the view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                onSystemBackClick()
            }
        }

        // A screen with a view model gets its one-off effects while its view is at least STARTED; the view model hears
        // that the screen is ready once this collects (effects with no collector are dropped).
        val handler = this
        if (handler is ViewEffectHandler) {
            // One flag per view creation. repeatOnLifecycle subscribes again each time the view
            // returns to STARTED, and the flag limits onScreenReady to the first subscription. For
            // example, start, stop, start gives two subscriptions but one onScreenReady call.
            var ready = false
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    handler.viewModel.eventFlow.onSubscription { if (!ready) { ready = true; handler.viewModel.onScreenReady() } }
                        .collect { handler.handleEffect(it) }
                }
            }
        }
    }

    fun sendOutput(output: O) {
        // The receiving listener must use the same outputKey and read output_key. Only the latest
        // undelivered result per key is kept.
        setFragmentResult(outputKey, bundleOf("output_key" to output))
    }
    companion object {
        /** The inner body of the fragment's content: the screen itself (FragmentInvoker kind 0). */
        @JvmStatic
        @JvmName("composeFragmentScreenContent\$lambda\$0")
        fun composeScreenContent(fragment: BaseFragment<*, *>, composer: Composer, changed: Int): Any {
            // Calls the screen body directly with the supplied composer and change flags, through
            // an unchecked cast to a two-argument function, and returns Unit.
            val body: @Composable () -> Unit = { fragment.ScreenContent() }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, changed)
            return Unit
        }

        /** The outer body: the screen inside the app's theme and locals (FragmentInvoker other kinds). */
        @JvmStatic
        @JvmName("composeFragmentAppContent\$lambda\$1")
        fun composeAppContent(fragment: BaseFragment<*, *>, composer: Composer, changed: Int): Any {
            // Same as composeScreenContent, but wraps the screen in appConfiguration.Content, as
            // onCreateView does.
            val body: @Composable () -> Unit = { fragment.appConfiguration.Content { fragment.ScreenContent() } }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, changed)
            return Unit
        }
    }
}
