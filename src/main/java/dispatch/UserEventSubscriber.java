/*
 * Subscribes to the event bus and sends each event to an h_2.a overload with the bound h_2
 * instance, with kind choosing the event type: kinds 0 to 3 cast to q_2, c_2, b_2 and
 * BrazeUserChangeEvent, and any other kind casts to d_2.
 */
package dispatch;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;

public final class UserEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final com.braze.managers.h_2 manager;

    public UserEventSubscriber(com.braze.managers.h_2 manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    /**
     * Every branch calls the same overloaded name, so the cast alone picks the target; an event
     * whose type does not match the kind throws ClassCastException.
     */
    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        switch (this.kind) {
            case 0:
                com.braze.managers.h_2.a(this.manager, (com.braze.events.internal.q_2) obj);
                return;
            case 1:
                com.braze.managers.h_2.a(this.manager, (com.braze.events.internal.c_2) obj);
                return;
            case 2:
                com.braze.managers.h_2.a(this.manager, (com.braze.events.internal.b_2) obj);
                return;
            case 3:
                com.braze.managers.h_2.a(this.manager, (BrazeUserChangeEvent) obj);
                return;
            default:
                com.braze.managers.h_2.a(this.manager, (com.braze.events.internal.d_2) obj);
                return;
        }
    }
}
