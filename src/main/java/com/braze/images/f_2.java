package com.braze.images;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Stand-in for the Braze image loader's internal render step, which the served Braze jar does not
 * hold under this name (app.runtime.TaskDispatcher kind 10, posted to the main thread): the loaded
 * bitmap is shown in the target view.
 */
public final class f_2 {
    private f_2() {
    }

    public static void a(Bitmap bitmap, ImageView imageView) {
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
