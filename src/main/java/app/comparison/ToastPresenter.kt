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
import app.savings.ui.ToastContent
import extensions.SavedStateTree
import java.lang.ref.WeakReference
import lambdas.TrackedLambda
import platform.CompositionStrategies
import savedstate.SavedStateOwner

@SuppressLint("ShowToast")
class ToastPresenter(private val appConfiguration: AppConfiguration) {
    /**
     * The reference is weak, so a toast that has been collected is not cancelled.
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
        // The original is kept because context is reassigned while walking the wrapper chain, and
        // the toast and view use the original.
        val toastContext = context

        // Close the open toast
        currentToast?.get()?.cancel()

        // Find lifecycleOwner in context chain
        var context = context
        // Stops at the first LifecycleOwner, or at the first context that is not a ContextWrapper.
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
                val view = ComposeView(toastContext)
                view.setViewCompositionStrategy(CompositionStrategies.DisposeOnViewTreeLifecycleDestroyed)
                view.setViewTreeLifecycleOwner(lifecycleOwner)
                // The lifecycle owner must also be a ViewModelStoreOwner and a SavedStateOwner, or
                // these casts throw.
                view.setViewTreeViewModelStoreOwner(lifecycleOwner as ViewModelStoreOwner)
                SavedStateTree.setOwner(view, lifecycleOwner as SavedStateOwner)
                view.setContent(
                    TrackedLambda(
                        ToastContent(this@ToastPresenter, message, iconRes, showIcon),
                        -1778786064,
                        true,
                    )
                )

                @Suppress("DEPRECATION")
                setView(view)
            }
        } else {
            null
        }

        // With no owner this stores a reference to null, so nothing is shown and the cancelled
        // toast is dropped.
        currentToast = WeakReference(newToast)
        currentToast?.get()?.show()
    }
}
