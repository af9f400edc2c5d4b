/*
 * Static helper with no instances; materialize hands the composer and modifier to M0.a_2.c and
 * returns its modifier.
 */
package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** composer.materializeModifier(modifier) under the name app/citysearch calls (M0.a_2.c). */
public final class ComposeBox {
    private ComposeBox() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return M0.a_2.c(composer, modifier);
    }
}
