/*
 * Wraps an upstream flow so that each collector is first wrapped in a CollectorWrapper, whose mode
 * is chosen by index.
 */
package app.conversation2;

import app.event.collector.CollectorWrapper;

public final class FlowTransformer implements vo.i_2 {
    public final int index;
    public final vo.i_2 upstream;

    public FlowTransformer(vo.b0_2 upstream, int i) {
        this.index = i;
        this.upstream = upstream;
    }

    @Override
    public final Object b(vo.j_2 collector, Dm.c_2 continuation) {
        // Index 0 selects wrapper mode 2; any other index selects mode 3.
        switch (this.index) {
            case 0:
                Object object = this.upstream.b(new CollectorWrapper(collector, 2), continuation);
                // The suspension marker is returned unchanged so the caller suspends too; any
                // other result is replaced by zm.A_2.a.
                return object != Em.a_2.COROUTINE_SUSPENDED ? zm.A_2.a : object;
            default:
                Object object2 = this.upstream.b(new CollectorWrapper(collector, 3), continuation);
                return object2 != Em.a_2.COROUTINE_SUSPENDED ? zm.A_2.a : object2;
        }
    }
}
