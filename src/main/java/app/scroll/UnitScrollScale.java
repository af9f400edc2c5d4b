package app.scroll;

import J1.Density;

/**
 * Density and scale are both fixed at 1, so values pass through unscaled.
 */
public final class UnitScrollScale implements Density {
    @Override
    public float density() {
        return 1.0f;
    }

    @Override
    public float scale() {
        return 1.0f;
    }
}
