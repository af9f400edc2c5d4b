/*
 * Hooks a saved-state registry into its owner's lifecycle. attach checks that the owner is still
 * in its INITIALIZED state and has not been attached before. It then runs the attach callback and
 * registers a lifecycle observer built with this object.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.observers.SavedStateObserver;
import app.eldania.SwitchedThunk;

import content.ContentItemsFactory;

import java.util.LinkedHashMap;

import registry.SavedStateOwner;

public final class SavedStateRestarter {
    public final SavedStateOwner owner;
    public final SwitchedThunk attachCallback;
    public final ContentItemsFactory registry = new ContentItemsFactory(14);
    public final LinkedHashMap providers = new LinkedHashMap();
    public boolean restored;
    public boolean attached;
    public boolean allowRestore;
    public Bundle savedState;

    public SavedStateRestarter(SavedStateOwner owner, SwitchedThunk attachCallback) {
        this.owner = owner;
        this.attachCallback = attachCallback;
        // Restoring starts out allowed. Every other flag starts false, and savedState starts null.
        this.allowRestore = true;
    }

    /** Attaches to the owner; only allowed once and only while the owner is still initializing. */
    public final void attach() {
        // SavedStateOwner is used directly as a LifecycleOwner, so its lifecycle state decides
        // whether attaching may go ahead.
        LifecycleOwner lifecycleOwner = this.owner;
        if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }

        attachCallback.invoke();

        lifecycleOwner.getLifecycle().addObserver(new SavedStateObserver(this, 3));
        // Set only after the callback and the observer registration both succeed. If either
        // throws, attached stays false and a later attach is not rejected as a duplicate.
        this.attached = true;
    }
}
