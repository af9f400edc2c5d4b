/*
 * Density whose density and font scale are both 1, so dp and sp convert to pixels one-to-one.
 */
package app.scroll;

import androidx.compose.ui.unit.Density;

public final class UnitScrollScale implements Density {
    @Override
    public float getDensity() {
        return 1.0f;
    }

    @Override
    public float getFontScale() {
        return 1.0f;
    }
}
