package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Compose's painterResource(id) in the shrunk call form (id, changed flags, composer) that the
 * decompiled composables use. Each name hands on to the library function.
 */
public final class PainterResources {
    private PainterResources() {
    }

    public static Painter painterResource(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Painter painter(int id, int changed, Composer composer) {
        return painterResource(id, changed, composer);
    }

    public static Painter load(int id, int changed, Composer composer) {
        return painterResource(id, changed, composer);
    }
}
