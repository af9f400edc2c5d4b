/*
 * Animation-end listener for a ProgressIndicatorView, and its mode picks the action. Mode 0 leaves
 * indeterminate display and applies the pending progress. Any other mode restores the saved
 * visibility unless visibility was overridden meanwhile.
 */
package ui.progress;

import android.graphics.drawable.Drawable;

import anim.AnimationEndListener;

public final class ProgressCallback extends AnimationEndListener {
    public final int mode;
    public final ProgressIndicatorView progressBar;

    public ProgressCallback(ProgressIndicatorView indicator, int i) {
        this.mode = i;
        this.progressBar = indicator;
    }

    @Override
    public final void onEnd(Drawable drawable) {
        switch (this.mode) {
            case 0:
                ProgressIndicatorView indicator = this.progressBar;
                indicator.setIndeterminate(false);
                // Applied after leaving indeterminate mode so the stored value is shown as
                // determinate progress.
                indicator.applyProgress(indicator.pendingProgress);
                break;
            default:
                ProgressIndicatorView indicatorView = this.progressBar;
                if (!indicatorView.visibilityOverridden) {
                    indicatorView.setVisibility(indicatorView.savedVisibility);
                }
                break;
        }
    }
}
