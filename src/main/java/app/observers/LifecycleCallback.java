/*
 * Sends lifecycle events to one of four reactions chosen by variant: completing a navigator's
 * pending transition, attaching a back-invoked dispatcher, driving a WebView, or unregistering a
 * registry observer. arg and desc hold the two references that reaction needs. Their runtime types
 * must match the variant, because each branch casts them without checks. Any variant other than 0,
 * 1 or 2 takes the registry branch.
 */
package app.observers;

import activity.BackPressedDispatcher;
import activity.HostActivity;

import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import compat.BackInvokedCompat;

import nav.BackStackEntry;
import nav.NavigatorBase;

import registry.ObserverRegistry;
import registry.RegistryObserver;

import web.WebViewListener;

import java.util.List;

public final class LifecycleCallback implements LifecycleEventObserver {
    // Selects which pair of captured references this observer reacts for.
    public final int variant;
    /**
     * First captured reference, depending on variant: the navigator, the back-press dispatcher,
     * the WebView listener (which may be null) or the registry.
     */
    public final Object arg;
    /**
     * Second captured reference, depending on variant: the back stack entry, the host activity,
     * the WebView or the registry observer.
     */
    public final Object desc;

    public LifecycleCallback(int variant, Object arg, Object desc) {
        this.variant = variant;
        this.arg = arg;
        this.desc = desc;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (variant) {
            case 0:
                {
                    NavigatorBase navigator = (FragmentEntryNavigator) this.arg;
                    BackStackEntry entry = (BackStackEntry) this.desc;
                    // On resume, the entry is marked complete only while it is still listed among
                    // the transitions in progress, so an entry that was already completed is not
                    // marked again.
                    if (event == Lifecycle.Event.ON_RESUME
                            && ((List) navigator.getState().transitionsInProgress.source.getValue()).contains(entry)) {
                        if (FragmentEntryNavigator.isLoggingEnabled()) {
                            Log.v("FragmentNavigator",
                                    "Marking transition complete for entry " + entry + " due to fragment " + source
                                    + " view lifecycle reaching RESUMED");
                        }
                        navigator.getState().markTransitionComplete(entry);
                    }
                    // Destruction marks the entry complete without the in-progress check, so the
                    // entry is handled even if the view never reached RESUMED.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        if (FragmentEntryNavigator.isLoggingEnabled()) {
                            Log.v("FragmentNavigator",
                                    "Marking transition complete for entry " + entry + " due to fragment " + source
                                    + " view lifecycle reaching DESTROYED");
                        }
                        navigator.getState().markTransitionComplete(entry);
                    }
                    return;
                }
            case 1:
                {
                    BackPressedDispatcher dispatcher = (BackPressedDispatcher) this.arg;
                    HostActivity activity = (HostActivity) this.desc;
                    // Only ON_CREATE is handled here; the dispatcher is looked up from the
                    // activity at that point.
                    if (event == Lifecycle.Event.ON_CREATE) {
                        dispatcher.invokedDispatcher = BackInvokedCompat.dispatcherOf(activity);
                        // Runs after the assignment, so the current enabled state is applied to
                        // the dispatcher just obtained.
                        dispatcher.updateInvokedCallbackState(dispatcher.hasEnabledCallbacks);
                    }
                    return;
                }
            case 2:
                {
                    WebViewListener listener = (WebViewListener) this.arg;
                    WebView webView = (WebView) this.desc;
                    // Events other than create, resume, pause and destroy are ignored.
                    switch (event) {
                        case ON_CREATE:
                            // With a null listener no JavaScript interface is added, and the
                            // matching removal on destroy is skipped as well.
                            if (listener != null) {
                                webView.addJavascriptInterface(listener, "listener");
                            }
                            break;
                        case ON_RESUME:
                            // Resume and pause are forwarded to the WebView whether or not a
                            // listener is present.
                            webView.onResume();
                            break;
                        case ON_PAUSE:
                            webView.onPause();
                            break;
                        case ON_DESTROY:
                            if (listener != null) {
                                webView.removeJavascriptInterface("listener");
                            }
                            break;
                        default:
                            break;
                    }
                    return;
                }
            default:
                {
                    ObserverRegistry observerRegistry = (ObserverRegistry) this.arg;
                    RegistryObserver observer = (RegistryObserver) this.desc;
                    // The observer is unregistered only on destroy; every other event is ignored.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        observerRegistry.unregister(observer);
                    }
                    return;
                }
        }
    }
}
