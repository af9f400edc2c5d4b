/*
 * Collects five lists of tags, handlers, filters, callbacks and observers, built either from a
 * RegistrySpec or from a builder, and lets callers append typed entries afterwards. The spec
 * constructor passes each of the spec's five lists through CollectionsKt.u0. The builder
 * constructor does the same for the first three lists. It then reads two more lists through
 * getValue and wraps each of their entries in an adapter. The add methods append to the end of
 * these lists, so later additions come after the constructed entries.
 */
package app.image;

import kotlin.collections.CollectionsKt;
import app.conversation.action.SwitchCallable;
import com.alleria.scanner.impl.barcodescanner.CallbackDispatcher;
import java.util.ArrayList;
import java.util.List;
import zm.k_2;

public final class RegistrySet {

    public final ArrayList tags;
    public final ArrayList handlers;
    public final ArrayList filters;
    public final ArrayList callbacks;
    public final ArrayList observers;

    public RegistrySet(RegistrySpec spec) {
        this.tags = CollectionsKt.u0(spec.tags);
        this.handlers = CollectionsKt.u0(spec.handlers);
        this.filters = CollectionsKt.u0(spec.filters);
        this.callbacks = CollectionsKt.u0(spec.callbacks);
        this.observers = CollectionsKt.u0(spec.observers);
    }

    public RegistrySet(g4.d_2 builder) {
        this.tags = CollectionsKt.u0(builder.a);
        this.handlers = CollectionsKt.u0(builder.b);
        this.filters = CollectionsKt.u0(builder.c);

        // Each callback entry must be a k_2, or the cast throws ClassCastException. Each entry
        // becomes a SwitchCallable built with the constant 17.
        Iterable callbackEntries = (List) builder.f.getValue();
        ArrayList callbackCopies = new ArrayList();
        for (Object callback : callbackEntries) {
            callbackCopies.add(new SwitchCallable((k_2) callback, 17));
        }
        this.callbacks = callbackCopies;

        Iterable observerEntries = (List) builder.g.getValue();
        ArrayList observerCopies = new ArrayList();
        // Each observer entry is cast to j4.i_2 and wrapped in a g4.c_2 with 0. An empty builder
        // list yields an empty observers list.
        for (Object entry : observerEntries) {
            observerCopies.add(new g4.c_2((j4.i_2) entry, 0));
        }
        this.observers = observerCopies;
    }

    /**
     * Pairs the callback with its Class in a new k_2. No duplicate check is made, so adding the
     * same pair twice lists it twice.
     */
    public void addCallbackWithClass(U3.g_2 callback, Class type) {
        this.callbacks.add(new k_2(callback, type));
    }

    public void addHandlerWithClass(X3.a_2 handler, Class type) {
        this.handlers.add(new k_2(handler, type));
    }

    /**
     * Unlike the other adders, this one wraps the callback in a CallbackDispatcher built with the
     * constant 19 before appending it.
     */
    public void addWrappedCallback(l4.g_2 callback, Vm.d_2 type) {
        this.callbacks.add(new CallbackDispatcher(19, callback, type));
    }

    public void addHandlerFor(o4.a_2 handler, Vm.d_2 type) {
        this.handlers.add(new k_2(handler, type));
    }
}
