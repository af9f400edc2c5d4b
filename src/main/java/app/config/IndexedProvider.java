package app.config;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;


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
            // The other indexes were the served SDK's own lambdas (Braze's log messages and class
            // initialisation reads) that the build had merged into this class; the SDK keeps its
            // own, and nothing in the app uses them. They return Unit.INSTANCE.
            default:
                return Unit.INSTANCE;
        }

    }

}
