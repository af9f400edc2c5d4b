/*
 * Shared scroll defaults: a spring with no bounce and medium stiffness, and a LazyStringValue,
 * which uses OffsetCalculator's default computeOffset.
 */
package app.scroll;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;

public final class ScrollDefaults {
    public static final ScrollDefaults INSTANCE = new ScrollDefaults();
    public static final SpringSpec defaultSpring = AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium, null);
    public static final LazyStringValue defaultOffsetCalculator = new LazyStringValue();
}
