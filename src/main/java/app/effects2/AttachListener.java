/*
 * Removes itself when the watched view attaches, then checks the holder view: if the holder is not
 * attached, the continuation completes with null; otherwise an r_2 listener on the holder takes
 * over the continuation.
 */
package app.effects2;

import android.view.View;

import androidx.window.layout.r_2;

import suspension.LazyStringValue;
import suspension.ConfirmationViewModel;

public final class AttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final OutputEffect holder;
    public final ConfirmationViewModel continuation;

    public AttachListener(View view, OutputEffect outputEffect, ConfirmationViewModel confirmationViewModel) {
        this.view = view;
        this.holder = outputEffect;
        this.continuation = confirmationViewModel;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Unregisters first, so a later reattach of the same view does not run this logic again.
        this.view.removeOnAttachStateChangeListener(this);
        View holderView = this.holder;
        if (!holderView.isAttachedToWindow()) {
            ((LazyStringValue) this.continuation).complete(null);
        } else {
            holderView.addOnAttachStateChangeListener(new r_2(holderView, this.continuation, 2));
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
