/*
 * Back-press callback that is enabled from construction. It adds itself to its owner's callback
 * list when built, so each new instance adds one more entry, and it hands every back press to the
 * owner.
 */
package app.observers;

import androidx.activity.OnBackPressedCallback;

import handlers.BackPressOwner;
import handlers.OwnedHandler;

public final class BackPressHandler extends OnBackPressedCallback implements OwnedHandler {
    public final BackPressOwner owner;

    public BackPressHandler(BackPressOwner owner) {
        super(true);
        this.owner = owner;
        // Registration happens inside the constructor, so the owner's list already holds this
        // callback by the time the caller receives it.
        owner.callbacks.add(this);
    }

    @Override
    public final void handleOnBackPressed() {
        this.owner.onBackPressed();
    }
}
