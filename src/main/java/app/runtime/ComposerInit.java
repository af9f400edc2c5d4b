package app.runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Updater.set under the name the merged composables of app/citysearch call: writes value into the
 * node through setter when it is new or the node is being inserted (A0.c_2.y).
 */
public final class ComposerInit {
    private ComposerInit() {
    }

    @SuppressWarnings("rawtypes")
    public static void set(Composer composer, Function2 setter, Object value) {
        A0.c_2.y(composer, setter, value);
    }
}
