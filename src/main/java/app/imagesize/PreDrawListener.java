/*
 * Waits until a view can report its size. Each pre-draw pass asks the resolver for a size. Once a
 * size is available, the listener unregisters itself and resumes the waiting coroutine with that
 * size. Passes that return null leave it registered so it tries again on the next frame.
 */
package app.imagesize;

import android.view.ViewTreeObserver;
import app.size.Size;
import kotlinx.coroutines.CancellableContinuation;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CancellableContinuation continuation;
    public final ViewSizeResolver holder;
    public final ViewTreeObserver observer;
    /**
     * Set the first time a size is delivered, so the continuation is resumed at most once.
     */
    public boolean resumed;

    public PreDrawListener(ViewSizeResolver viewSizeResolver, ViewTreeObserver viewTreeObserver, CancellableContinuation resultContinuation) {
        this.holder = viewSizeResolver;
        this.observer = viewTreeObserver;
        this.continuation = resultContinuation;
    }

    @Override
    public final boolean onPreDraw() {
        ViewSizeResolver viewSizeResolver = this.holder;
        Size size = viewSizeResolver.computeSize();
        if (size != null) {
            ViewTreeObserver viewTreeObserver = this.observer;
            // An observer stops being alive when the view's tree changes, and removing a listener
            // from a dead observer throws. In that case the view's current observer is used
            // instead.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                viewSizeResolver.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            // A CancellableContinuation throws if resumed twice. This guard stops a second resume
            // if another pre-draw pass arrives.
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(size);
            }
        }
        // Returning true lets the current draw go ahead whether or not a size was found.
        return true;
    }
}
