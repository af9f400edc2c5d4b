/*
 * Turns an in-memory object into a fetch result, with the branch picked by a: 0 wraps a Bitmap, 1
 * copies a ByteBuffer into an okio Buffer, and any other value takes a Drawable, rasterizing
 * vector drawables first. Every branch tags its result DataSource.MEMORY, and Options field a
 * supplies the Context whose resources are used.
 */
package U3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import R3.A_2;
import R3.C_2;

import coil.decode.DataSource;
import coil.request.Options;

import kotlin.coroutines.Continuation;

public final class c_2 implements h_2 {
    /**
     * Picks the branch in a(). Any value other than 0 or 1 means obj must be a Drawable.
     */
    public final int a;
    public final Object c;
    public final Options b;

    public c_2(Object obj, Options options, int i) {
        this.a = i;
        this.c = obj;
        this.b = options;
    }

    @Override
    public final Object a(Continuation continuation) {
        Drawable drawable;
        int i = this.a;
        Options params = this.b;
        Object obj = this.c;
        switch (i) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                Resources resources = params.a.getResources();
                return new e_2(new BitmapDrawable(resources, bitmap), false, DataSource.MEMORY);
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                okio.Buffer buffer2;
                try {
                    buffer2 = new okio.Buffer();
                    // write takes the remaining bytes and advances the position. The finally
                    // rewinds to 0 even if the copy throws, so the caller's buffer can be read
                    // again from its start.
                    buffer2.write(byteBuffer);
                } finally {
                    ((Buffer) byteBuffer).position(0);
                }
                Context context2 = params.a;
                return new n_2(new C_2(buffer2, new A_2(context2, 0), null), null, DataSource.MEMORY);
            default:
                Drawable drawable2 = (Drawable) obj;
                Bitmap.Config[] configArr = f4.e_2.a;
                boolean z2 = drawable2 instanceof VectorDrawable || drawable2 instanceof VectorDrawableCompat;
                if (z2) {
                    // Vector drawables are rasterized into a bitmap first.
                    Bitmap render = vh.h_2.a(drawable2, params.b, params.d, params.e, params.f);
                    Resources resources2 = params.a.getResources();
                    drawable = new BitmapDrawable(resources2, render);
                } else {
                    drawable = drawable2;
                }
                // The flag given to e_2 is true only when a vector drawable was rasterized above.
                // Any other drawable goes out as the same object.
                return new e_2(drawable, z2, DataSource.MEMORY);
        }
    }
}
