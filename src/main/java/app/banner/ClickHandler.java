/*
 * Turns a BannerState into a no-argument click callback. The variant fixed at construction picks
 * which of the banner's optional actions runs.
 */
package app.banner;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ClickHandler implements Function0 {
    public final int variant;
    public final BannerState state;

    public ClickHandler(BannerState bannerState, int i) {
        this.variant = i;
        this.state = bannerState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Variant 0 runs the body action, and any other value runs onClick. A null action is
        // skipped, and Unit is returned either way.
        switch (this.variant) {
            case 0:
                BannerState bannerState = this.state;
                Function0 function0 = bannerState.getBodyAction();
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            default:
                BannerState bannerState2 = this.state;
                Function0 function02 = bannerState2.getOnClick();
                if (function02 != null) {
                    function02.invoke();
                }
                return unit;
        }
    }
}
