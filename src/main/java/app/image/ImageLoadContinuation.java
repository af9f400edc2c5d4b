/*
 * Suspension state for ImageLoader.execute, with typed slots for a request, a target, a
 * NoOpCallback listener, a loader reference and a Bitmap.
 */
package app.image;

import a4.k_2;
import a4.q_2;

import android.graphics.Bitmap;

public final class ImageLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultState;

    public q_2 request;
    public k_2 target;
    public NoOpCallback listener;
    public ImageLoader loaderRef;
    public Bitmap bitmap;
    public final ImageLoader loader;

    public ImageLoadContinuation(ImageLoader loader, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit flags a resume; execute is then called again with null, 0 and this
        // continuation.
        resultState |= Integer.MIN_VALUE;
        return ImageLoader.execute(this.loader, null, 0, this);
    }
}
