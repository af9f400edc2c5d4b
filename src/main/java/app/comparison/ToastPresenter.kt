/*
 * Shows a single toast at the top of the screen whose view is a ComposeView, drawing a rounded
 * banner with the message and an optional icon. showToast resolves a string resource and hands off
 * to showMessage. showMessage cancels the previous toast, finds a LifecycleOwner by unwrapping the
 * context, and wires that owner into the ComposeView's view tree before showing. Only a weak
 * reference to the latest toast is kept, and both entry points are main-thread calls.
 */
package app.comparison

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import app.config.AppConfiguration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.lang.ref.WeakReference

@SuppressLint("ShowToast")
class ToastPresenter(private val appConfiguration: AppConfiguration) {
    /**
     * The reference is weak so a finished toast can be collected. If it already was, cancelling
     * through it does nothing.
     */
    private var currentToast: WeakReference<Toast>? = null

    @MainThread
    fun showToast(
        context: Context,
        @StringRes strResId: Int,
        @DrawableRes iconRes: Int? = null,
        showIcon: Boolean = false,
        duration: Int = Toast.LENGTH_LONG,
    ) {
        val message = context.getString(strResId)
        showMessage(context, message, iconRes, showIcon, duration)
    }

    @MainThread
    fun showMessage(
        context: Context,
        message: String,
        @DrawableRes iconRes: Int?,
        showIcon: Boolean,
        duration: Int,
    ) {
        val toastContext = context

        // Close the open toast
        currentToast?.get()?.cancel()

        // Find lifecycleOwner in context chain
        var context = context
        // Walks baseContext until it finds a LifecycleOwner or reaches a context that is not a
        // wrapper. An activity that is itself a LifecycleOwner stops the loop at once.
        while (context is ContextWrapper) {
            if (context is LifecycleOwner) {
                break
            }
            context = context.baseContext
        }

        // Without a lifecycle owner no toast is shown.
        val lifecycleOwner = context as? LifecycleOwner
        val newToast = if (lifecycleOwner != null) {
            Toast(toastContext).apply {
                @Suppress("DEPRECATION")
                setGravity(
                    Gravity.TOP or Gravity.FILL_HORIZONTAL,
                    0,
                    0,
                )
                setDuration(duration)
                // The toast window sits outside the activity's view hierarchy, so the view tree
                // owners are set explicitly. The owner must also be a ViewModelStoreOwner and a
                // SavedStateRegistryOwner, or the casts below throw ClassCastException.
                val view = ComposeView(toastContext)
                // The composition is disposed once the toast's view leaves the window, so it lives
                // only as long as the toast is shown.
                view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
                view.setViewTreeLifecycleOwner(lifecycleOwner)
                view.setViewTreeViewModelStoreOwner(lifecycleOwner as ViewModelStoreOwner)
                view.setViewTreeSavedStateRegistryOwner(lifecycleOwner as SavedStateRegistryOwner)
                view.setContent {
                    ToastContent(message, iconRes, showIcon)
                }

                @Suppress("DEPRECATION")
                setView(view)
            }
        } else {
            null
        }

        // When no owner was found, this stores a reference to null, so show is skipped and a later
        // cancel finds nothing.
        currentToast = WeakReference(newToast)
        currentToast?.get()?.show()
    }
}

/**
 * The toast's banner: [message] on the inverse surface, after the icon when [showIcon] is set and
 * an [iconRes] is given.
 */
@Composable
private fun ToastContent(message: String, @DrawableRes iconRes: Int?, showIcon: Boolean) {
    // The first padding of 16 insets the banner from the screen edges. The background is drawn
    // inside that padding, and the second padding of 16 keeps the content away from the rounded
    // edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(MaterialTheme.colorScheme.inverseSurface, RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both conditions must hold, so an icon id passed with showIcon false is ignored.
        if (showIcon && iconRes != null) {
            Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(12.dp))
        }
        Text(
            text = message,
            color = MaterialTheme.colorScheme.inverseOnSurface,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
