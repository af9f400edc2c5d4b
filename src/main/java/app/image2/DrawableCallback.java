/*
 * Receives a Drawable at start (placeholder), on success (result) and on error.
 */
package app.image2;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onError(Drawable errorDrawable);

    void onStart(Drawable placeholder);

    void onSuccess(Drawable result);
}
