package webview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

// Removes the WebView from its current parent so it can be attached to a new one.
internal class ViewDetacher(private val view: WebView) : (Context) -> View {
    /**
     * A view that still has a parent cannot be added to another one, so it is detached before
     * being returned.
     */
    override fun invoke(context: Context): View {
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }
}
