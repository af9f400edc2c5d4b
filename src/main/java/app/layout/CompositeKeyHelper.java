package app.layout;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** The inlined Layout's compositeKeyHash update (X4.v_2.s) under the name app/citysearch calls. */
public final class CompositeKeyHelper {
    private CompositeKeyHelper() {
    }

    @SuppressWarnings("rawtypes")
    public static void setHash(int hash, Composer composer, int key, Function2 setter) {
        X4.v_2.s(hash, composer, key, setter);
    }
}
