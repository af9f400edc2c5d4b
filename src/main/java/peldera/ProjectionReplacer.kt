/*
 * Provides a type-constructor substitution that maps each captured type constructor to the
 * projection it captured. It returns null for any key that is not a captured constructor.
 */
package peldera

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor as b_2
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl as E_2
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor as K_2
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution as L_2
import kotlin.reflect.jvm.internal.impl.types.TypeProjection as N_2
import kotlin.reflect.jvm.internal.impl.types.Variance as Y_2

private class ProjectionReplacer : L_2() {
    override fun get(key: K_2): N_2? {
        val capturedTypeConstructor: b_2 = key as? b_2 ?: return null
        // A star projection is replaced by an OUT_VARIANCE projection of its type.
        if (capturedTypeConstructor.projection.isStarProjection) {
            return E_2(
                Y_2.OUT_VARIANCE,
                capturedTypeConstructor.projection.type
            )
        }
        // Any projection that is not a star projection is returned exactly as captured, with its
        // variance unchanged.
        return capturedTypeConstructor.projection
    }
}
