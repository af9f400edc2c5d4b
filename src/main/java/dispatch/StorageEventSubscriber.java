/*
 * Sends events to the static s0_2.a overloads with a bound s0_2 instance: kind 0 casts the event
 * to q_2, and any other kind casts it to t_2, so the kind must match the event type delivered.
 */
package dispatch;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.t_2;
import com.braze.managers.s0_2;

public final class StorageEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final s0_2 manager;

    public StorageEventSubscriber(s0_2 manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        switch (this.kind) {
            case 0:
                s0_2.a(this.manager, (com.braze.events.internal.q_2) obj);
                return;
            default:
                s0_2.a(this.manager, (t_2) obj);
                return;
        }
    }
}
