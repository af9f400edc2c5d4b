/*
 * Exception handler bound to one ImageLoader. handleException receives a context and a throwable,
 * checks the loader's logger field, and returns without rethrowing.
 */
package app.image;

import so.s_2;
import so.t_2;

public final class ExceptionHandler extends Dm.a_2 implements t_2 {
    public final ImageLoader loader;

    public ExceptionHandler(ImageLoader loader) {
        super(s_2.a);
        this.loader = loader;
    }

    @Override
    public final void handleException(Dm.h_2 context, Throwable exception) {
        ImageLoader loader = this.loader;
        if (loader.logger != null) {
            int level = Nq.a_2.a;
        }
    }
}
