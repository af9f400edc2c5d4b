package app.scroll;

import Z.Spring;
import Z.SpringSpec;

/**
 * Single shared instances; every caller gets the same spring and calculator objects.
 */
public final class ScrollDefaults {
    public static final ScrollDefaults INSTANCE = new ScrollDefaults();
    public static final SpringSpec defaultSpring = Spring.spring(0.0f, 7, null);
    public static final LazyStringValue defaultOffsetCalculator = new LazyStringValue();
}
