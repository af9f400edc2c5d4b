package peldera

import Kn.b_2
import Xn.E_2
import Xn.K_2
import Xn.L_2
import Xn.N_2
import Xn.Y_2

private class ProjectionReplacer : L_2() {
    override fun g(key: K_2): N_2? {
        // Keys that are not b_2 get no replacement.
        val capturedTypeConstructor: b_2 = key as? b_2 ?: return null
        // When c() holds, an OUT_VARIANCE projection of b() replaces the original.
        if (capturedTypeConstructor.projection.c()) {
            return E_2(
                capturedTypeConstructor.projection.b(),
                Y_2.OUT_VARIANCE
            )
        }
        return capturedTypeConstructor.projection
    }
}
