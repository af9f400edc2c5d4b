/*
 * Runnable that shows or hides a ProgressIndicatorView. It records the show time only when a
 * minimum visible time is configured.
 */
package ui.progress;

import android.os.SystemClock;

// mode 0 shows the indicator, any other mode hides it
public final class ProgressVisibilityTask implements Runnable {
    public final int mode;
    public final ProgressIndicatorView progressBar;

    public ProgressVisibilityTask(ProgressIndicatorView indicator, int i) {
        this.mode = i;
        this.progressBar = indicator;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ProgressIndicatorView indicator = this.progressBar;
                if (indicator.minVisibleMillis > 0) {
                    // uptimeMillis does not advance during deep sleep. The field is reset to -1
                    // when the indicator is hidden.
                    indicator.shownAtMillis = SystemClock.uptimeMillis();
                }
                // 0 is View.VISIBLE.
                indicator.setVisibility(0);
                break;
            default:
                ProgressIndicatorView indicatorToHide = this.progressBar;
                ((VisibilityDrawable) indicatorToHide.getCurrentDrawable()).updateVisibility(false, false, true);
                // The view becomes INVISIBLE (4) only when neither drawable still reports visible.
                // For example, a progress drawable that is still visible keeps the view as it is.
                if ((indicatorToHide.getProgressDrawable() == null || !indicatorToHide.getProgressDrawable().isVisible()) && (indicatorToHide.getIndeterminateDrawable() == null || !indicatorToHide.getIndeterminateDrawable().isVisible())) {
                    indicatorToHide.setVisibility(4);
                }
                // -1 marks the indicator as not currently shown.
                indicatorToHide.shownAtMillis = -1L;
                break;
        }
    }
}
