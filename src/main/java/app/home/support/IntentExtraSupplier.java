/*
 * Reads one extra from the activity's current intent on each call: mode 0 returns the location id
 * to change as a String, or an empty string when it is absent, and any other mode returns the
 * dialog content, or null when it is absent.
 */
package app.home.support;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import com.alleria.androidextensions.api.util.DialogContent;

public final class IntentExtraSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Activity activity;

    public IntentExtraSupplier(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    Intent intent = activity.getIntent();
                    BaseBundle extras;
                    Object value;
                    // A missing intent or extras bundle is treated like a missing key, so neither
                    // case throws.
                    if (intent != null && (extras = intent.getExtras()) != null) {
                        value = extras.get("location_id_to_change");
                    } else {
                        value = null;
                    }
                    // Anything that is not a String, including null or a number stored under the
                    // key, becomes an empty string.
                    return !(value instanceof String) ? "" : value;
                }
            default:
                {
                    Intent intent = activity.getIntent();
                    Object fallback = null;
                    BaseBundle extras;
                    Object extra;
                    if (intent != null && (extras = intent.getExtras()) != null) {
                        extra = extras.get("extra_dialog_content");
                    } else {
                        extra = null;
                    }
                    // Only a DialogContent is returned; a missing key or a value of another type
                    // yields null.
                    return extra instanceof DialogContent ? extra : fallback;
                }
        }
    }
}
