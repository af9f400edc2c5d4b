/*
 * Runs the statements flow inside one activity. The shared StatementsViewModel emits navigation
 * effects, and handleEffect turns each one into a pushed fragment, a dialog or a finish. Fragment
 * results arrive under three request keys, and each key is routed to its own
 * StatementsCoordinatorHandler. On the web view path, saveStatementHtml first writes the HTML on
 * the IO dispatcher, and the screen is pushed only if that returns true. renderViewState maps the
 * coordinator state onto the header and overlay visibility, and onDestroy deletes the HTML file.
 */
package com.alleria.account.statements.impl.coordinator

import app.logging.logDefault
import com.alleria.account.statements.impl.R
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.coordinators.CreateStatementDestination
import app.coordinators.FinishActivity
import app.coordinators.NavigateToCreateStatementEvent
import app.coordinators.NavigateToStatementWebView
import app.coordinators.NavigateToStatementsList
import app.coordinators.PopBackStackOrFinish
import app.coordinators.ShowErrorDialog
import app.coordinators.StatementsConstants
import app.coordinators.StatementsCoordinatorHandler
import app.coordinators.StatementsNavigationEvent
import app.coordinators.StatementsViewModel
import app.coordinators.StatementsViewModelAction
import app.logging.LoggerTagDelegate
import app.signup.SignUpBaseActivity
import com.alleria.account.statements.impl.create.CreateStatementFragment.Companion.CREATE_STATEMENT_KEY
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import measurement.CoroutineTask
import statementslist.StatementsListDestination
import statementslist.StatementWebViewDestination
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

/**
 * The base class receives a fixed int argument, and this activity supplies the view model, the
 * effect handling and the state rendering.
 */
@AndroidEntryPoint
class StatementsCoordinatorActivity : SignUpBaseActivity(4) {

    // Public for StatementsCoordinatorHandler (Java), which reads the view model through it.
    @JvmField
    val viewModelDelegate = viewModels<StatementsViewModel>()
    /**
     * Reads the lazy delegate, so the base class and StatementsCoordinatorHandler share one
     * StatementsViewModel instance.
     */
    override val viewModel: BaseViewModel
        get() = viewModelDelegate.value

    /**
     * Also listed in the companion's delegatedProperties.
     */
    private val logger by LoggerTagDelegate()

    /**
     * The cast assumes every effect sent here is a StatementsNavigationEvent; any other ViewEffect
     * throws ClassCastException.
     */
    override fun handleEffect(sideEffect: ViewEffect) {
        when (val event = sideEffect as StatementsNavigationEvent) {
            is NavigateToStatementsList -> pushFragment(StatementsListDestination(event))

            is NavigateToStatementWebView -> lifecycleScope.launch {
                // The screen is pushed only after the HTML is written. On failure,
                // saveStatementHtml has already shown its dialog, so nothing is pushed. A statement
                // picked by month comes without HTML, so there is nothing to write.
                val result = event.generatedHtml?.let { saveStatementHtml(it) } ?: true
                // This runs in lifecycleScope, so destroying the activity mid-save cancels the
                // coroutine and nothing is pushed. saveStatementHtml rethrows cancellation rather
                // than returning false.
                if (result) {
                    pushFragment(
                        StatementWebViewDestination(
                            event
                        )
                    )
                }
            }

            is NavigateToCreateStatementEvent -> pushFragment(
                CreateStatementDestination(
                    isBusiness = event.isBusiness,
                    fromDeepLink = event.fromDeepLink
                )
            )

            is PopBackStackOrFinish -> popBackStackOrFinish()
            is FinishActivity -> finish()
            is ShowErrorDialog -> SimpleDialog.show(
                event.dialogContent,
                supportFragmentManager,
                StatementsCoordinatorActivity::class.java.simpleName,
            ) {
                // Dismissing the dialog sends OnDismissError back to the same view model.
                viewModelDelegate.value.handleAction(StatementsViewModelAction.OnDismissError)
            }
        }
    }

    /**
     * super.onCreate must run first, before the overlay content is set and the listeners are
     * registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOverlayContent(StatementsConstants.sharedCache)
        // Each request key gets a new handler built from this activity and a distinct int, so
        // results from different fragments never share a handler.
        listenForFragmentResult(
            requestKey = "statements_list_key",
            handler = StatementsCoordinatorHandler(this, 0)
        )

        listenForFragmentResult(
            requestKey = "statement_webview_key",
            handler = StatementsCoordinatorHandler(this, 1)
        )

        listenForFragmentResult(
            requestKey = CREATE_STATEMENT_KEY,
            handler = StatementsCoordinatorHandler(this, 2)
        )
    }

    /** Hands the fragment's "output_key" value to [handler]. */
    // Its JVM signature would clash with the inherited listenForFragmentResult(String, (Bundle) -> Unit).
    @Suppress("DEPRECATION")
    @JvmName("listenForFragmentOutput")
    private fun listenForFragmentResult(requestKey: String, handler: (Any?) -> Any?) =
        listenForFragmentResult(requestKey) { bundle: Bundle -> handler(bundle.get("output_key")) }

    /**
     * A failed delete is only logged, so super.onDestroy still runs.
     */
    override fun onDestroy() {
        // Removes the cached statement HTML.
        try {
            deleteFile("statementHtml.txt")
        } catch (e: Exception) {
            logger.logDefault(e)
        }
        super.onDestroy()
    }

    /**
     * A state that is not a CoordinatorViewState throws ClassCastException here.
     */
    override fun renderViewState(state: ViewState) {
        val coordinatorState = state as CoordinatorViewState
        setHeaderVisible(coordinatorState.isContentVisible)
        setOverlayVisible(coordinatorState.isOverlayVisible)
    }

    // Returns false after logging and showing an error dialog when saving fails.
    suspend fun saveStatementHtml(html: String): Boolean = try {
        // The CoroutineTask is run on Dispatchers.IO with this activity and the HTML. A result
        // that is not a Boolean fails the cast, which is caught below and gives false.
        withContext(
            Dispatchers.IO,
            @Suppress("UNCHECKED_CAST")
            (CoroutineTask(context = this@StatementsCoordinatorActivity, fileData = html) as suspend CoroutineScope.() -> Any?)
        ) as Boolean
    } catch (e: CancellationException) {
        // Rethrown so that cancellation is not reported as a save error.
        throw e
    } catch (e: Exception) {
        logger.logDefault(e)
        // Unlike ShowErrorDialog, this dialog has no dismiss callback, so the view model is not
        // told about it.
        SimpleDialog.show(
            DialogContent.Error(message = StringOrResValue.ResValue(R.string.default_error_message)),
            supportFragmentManager,
            StatementsCoordinatorActivity::class.java.simpleName,
        )
        false
    }

    /**
     * Exposed as a static field for Java code.
     */
    companion object {
        /** The activity's delegated properties (logger), as StatementsCoordinatorHandler (Java) reads them. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(StatementsCoordinatorActivity::logger)
    }
}
