/*
 * Defers a call on one Banner: kind 0 returns h_2.c(banner), and every other kind returns
 * h_2.d(banner).
 */
package dispatch;

import com.braze.models.Banner;

import kotlin.jvm.functions.Function0;

public final class BannerFunction implements Function0 {
    public final int kind;
    public final Banner banner;

    public BannerFunction(Banner banner, int i) {
        this.kind = i;
        this.banner = banner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.managers.h_2.c(this.banner);
            default:
                return com.braze.managers.h_2.d(this.banner);
        }
    }
}
