/*
 * Builds shared Key defaults once at class load: an empty-list source key, a key holding a 4096 by
 * 4096 pixel Size, and Boolean false and true keys; installBitmapCache then puts a MemoryCache
 * into a builder's parameters under OptionKeys.decoderKey.
 */
package app.imaging;

import checks.SizeChecks;
import decoding.MemoryCache;
import extras.Key;
import indexed.EmptyList;
import app.imagesize.PxDimension;
import app.size.Dimension;
import app.size.Size;

public abstract class ImageDefaults {
    
    public static final Key sourceKey;
    
    public static final Key bitmapCacheKey;
    
    public static final Key falseKey;
    
    public static final Key trueKey;
    
    public static final void installBitmapCache(
            ImageRequestBuilder builder) {
        builder.getParameters().values.put(
                OptionKeys.decoderKey,
                new MemoryCache(200));
    }
    
    static {
        sourceKey = new Key(EmptyList.INSTANCE);
        // Each dimension is passed through SizeChecks before its PxDimension is made.
        SizeChecks.check(4096);
        Dimension width = new PxDimension(4096);
        SizeChecks.check(4096);
        Dimension height = new PxDimension(4096);
        bitmapCacheKey = new Key(
                new Size(
                        width,
                        height));
        falseKey = new Key(Boolean.FALSE);
        trueKey = new Key(Boolean.TRUE);
    }
}
