/*
 * Helpers around fragments: finding the topmost fragment that is not a dialog, holding a
 * fragment's enter transition until a view draws, and copying text to the clipboard with success
 * and failure callbacks.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.FragmentManager
import app.logging.Logger2
import app.logging.LoggerRegistry
import app.transition.StartTransitionRunnable
import com.alleria.navigation.api.base.BaseFragment

/**
 * Scans from the end, so the last non-dialog fragment wins; an empty list or one of only
 * DialogFragment instances gives null.
 */
fun lastNonDialogFragment(fragments: List<Fragment>): Fragment? {
    return fragments.lastOrNull { it !is DialogFragment }
}

fun FragmentManager.topNonDialogFragment(): Fragment? {
    val fragments = fragments
    return lastNonDialogFragment(fragments)
}

/**
 * The enter transition is postponed first, then StartTransitionRunnable is registered through
 * OneShotPreDrawListener with this same view.
 */
fun View.postponeEnterTransitionUntilDrawn(fragment: Fragment) {
    fragment.postponeEnterTransition()
    OneShotPreDrawListener.add(this, StartTransitionRunnable(this, fragment))
}

/** The same, with the view passed first. */
@JvmName("postponeEnterTransitionUntilDrawnOf")
fun postponeEnterTransitionUntilDrawn(view: View, fragment: Fragment) = view.postponeEnterTransitionUntilDrawn(fragment)

fun copyTextToClipboard(
    baseFragment: BaseFragment<*, *>,
    text: String,
    labelResourceId: String,
    onSuccess: (String) -> Unit,
    onFailure: () -> Unit
) {
    var callingClassName: String
    try {
        // With no activity or no ClipboardManager, clipboard is null, nothing is copied, and
        // neither callback runs.
        val clipboard = baseFragment.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.let {
            val clipData = ClipData.newPlainText(labelResourceId, text)
            it.setPrimaryClip(clipData)
            // The message is the string resource formatted with the label; onSuccess runs only
            // after setPrimaryClip returns.
            val successMessage = baseFragment.getString(2131887836, labelResourceId)
            onSuccess(successMessage)
        }

    } catch (e: Exception) {
        // Any Exception in the try, including one from onSuccess, goes to every registered logger
        // before onFailure runs.
        callingClassName = "Could not resolve calling class name"
        for (logger in LoggerRegistry.loggers) {
            (logger as Logger2).logWithThrowable(null, callingClassName, e)
        }
        onFailure()
    }
}
