package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * painterResource(id) in the shrunk call form (id, changed flags, composer) of the decompiled
 * composables (the same as uh.h0_2 in build/shortened-names.tsv). Hands on to the library function.
 */
public final class h0_2 {
    private h0_2() {
    }

    public static Painter b(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
