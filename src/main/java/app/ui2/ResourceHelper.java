package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * stringResource read in composition with the caller's composer (the merged composables of
 * app/citysearch call it so): hands on to Compose's stringResource.
 */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    /** stringResource(id). */
    public static String getString(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id), as the merged composables of app/compose/wrapper call it. */
    public static String stringResource(Composer composer, int id) {
        return getString(composer, id);
    }

    /** stringResource(id, *args). */
    public static String getStringWithArgs(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }
}
