/*
 * Static Key defaults read through OptionUtils; ImageDefaults.installBitmapCache puts a
 * MemoryCache under decoderKey for a builder, and getBitmapConfig reads configKey.
 */
package app.imaging;

import android.graphics.Bitmap;
import decoding.DecoderDefaults;
import extras.Key;
import factory.Defaults;
import request.OptionUtils;

/**
 * Option keys and a helper for reading the bitmap config.
 */
public abstract class OptionKeys
{
    public static final Key decoderKey;
    
    public static final Key configKey;
    
    public static final Key nullKey;
    
    public static final Key enabledKey;
    
    public static final Key enabledCopyKey;
    
    public static final Key disabledKey;
    
    public static final Key nullValueKey;
    
    public static final Bitmap.Config getBitmapConfig(
            RequestChain options)
    {
        // The cast throws ClassCastException if the stored value is not a Bitmap.Config, while a
        // null value passes through as null.
        return (Bitmap.Config) OptionUtils.get(options, configKey);
    }
    
    static
    {
        decoderKey = new Key(DecoderDefaults.defaultDecoder);
        configKey = new Key(Defaults.defaultConfig);
        // nullKey and nullValueKey both default to null, and enabledKey and enabledCopyKey both
        // default to true.
        nullKey = new Key(null);
        enabledKey = new Key(true);
        nullValueKey = new Key(null);
        enabledCopyKey = new Key(true);
        disabledKey = new Key(false);
    }
}
