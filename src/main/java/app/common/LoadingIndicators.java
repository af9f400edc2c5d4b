package app.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import overlays.LoadingOverlayKt;

/**
 * The full-screen loader as the shrunk composable lambdas call it, with an explicit composer
 * (app.compose.screens.BranchComposables, app.coroutine.ScreenContent); it hands on to
 * overlays.LoadingOverlay.
 */
public final class LoadingIndicators {
    private LoadingIndicators() {
    }

    /**
     * FullScreen(modifier, isVisible, third, composer, changed, defaults). Default bit 1 leaves the
     * modifier at Modifier, bit 2 leaves isVisible at true: the callers pass bits 7 exactly where the
     * loader must show, and their own isLoading otherwise. Every caller leaves the third argument at
     * its default (bit 4, null), so it is not used.
     */
    public static void FullScreen(Modifier modifier, boolean isVisible, Object third, Composer composer, int changed, int defaults) {
        Modifier m = ((defaults & 1) != 0 || modifier == null) ? Modifier.Companion : modifier;
        boolean visible = (defaults & 2) != 0 || isVisible;
        LoadingOverlayKt.LoadingOverlay(visible, m, composer, 0, 0);
    }
}
