package app.config;

import kotlin.jvm.functions.Function0;

import values.ConfigValues;

import kotlin.Unit;

import com.braze.ui.feed.BrazeImageSwitcher;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

/**
 * One class serves many defaults. The index given at construction picks what invoke returns. Index
 * 0 gives AppFlavor.Branch for providerKey, and 1 gives the default typography for typographyKey.
 */
public final class IndexedProvider implements Function0{

    public final int index;

    public IndexedProvider(int index){
        this.index = index;
    }
    @Override
    public Object invoke(){

        // Nothing is cached. Every call runs its branch again, so factory calls produce a fresh
        // result each time.
        switch (index){
            case 0:
                return AppFlavor.Branch;
            case 1:
                return TypographyAccess.defaultTypography;
            case 2:
                // NetworkFactory's default client builder.
                return new okhttp3.OkHttpClient.Builder();
            // Indexes 3 and 5 read ConfigValues.marker, discard it and return Unit.INSTANCE.
            case 3: {
                int marker = ConfigValues.marker;
                return Unit.INSTANCE;
            }
            case 4:
                return BrazeImageSwitcher.a();
            case 5: {
                int marker = ConfigValues.marker;
                return Unit.INSTANCE;
            }
            case 6:
                return BrazeInAppMessageManager.S();
            case 7:
                return BrazeInAppMessageManager.M();
            case 8:
                return BrazeInAppMessageManager.R();
            case 9:
                return BrazeInAppMessageManager.g0();
            case 10:
                return BrazeInAppMessageManager.w();
            case 11:
                return BrazeInAppMessageManager.u();
            case 12:
                return BrazeInAppMessageManager.b0();
            case 13:
                return BrazeInAppMessageManager.f();
            case 14:
                return BrazeInAppMessageManager.y();
            case 15:
                return BrazeInAppMessageManager.i();
            case 16:
                return BrazeInAppMessageManager.B();
            case 17:
                return BrazeInAppMessageManager.e();
            case 18:
                return BrazeInAppMessageManager.D();
            case 19:
                return BrazeInAppMessageManager.h0();
            case 20:
                return BrazeInAppMessageManager.H();
            case 21:
                return BrazeInAppMessageManager.e0();
            case 22:
                return BrazeInAppMessageManager.F();
            case 23:
                return BrazeInAppMessageManager.O();
            case 24:
                return BrazeInAppMessageManager.N();
            case 25:
                return BrazeInAppMessageManager.h();
            case 26:
                return BrazeInAppMessageManager.s();
            case 27:
                return BrazeInAppMessageManager.G();
            case 28:
                return BrazeInAppMessageManager.k();
            // Any index outside 0 to 28, including negatives, lands here instead of failing.
            default:
                return BrazeInAppMessageManager.o();
        }

    }

}
