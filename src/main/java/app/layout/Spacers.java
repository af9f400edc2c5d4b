/*
 * Static helper with no instances; spacer emits a Compose Spacer sized by the modifier.
 */
package app.layout;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Spacer(modifier) called with the caller's composer (app/citysearch). */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        // Changed flags of 0 leave Compose to compare the modifier itself.
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
