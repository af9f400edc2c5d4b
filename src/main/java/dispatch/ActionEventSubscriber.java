/*
 * Subscribes to the event bus and sends each event to the static a0_2.a overload for one event
 * type, using the bound manager. Kinds 0 to 3 cast to r_2, q_2, k_2 and j_2, and any other kind
 * casts to d_2.
 */
package dispatch;

import com.braze.events.IEventSubscriber;
import com.braze.managers.a0_2;

public final class ActionEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final a0_2 manager;

    public ActionEventSubscriber(a0_2 manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    /**
     * The cast picks which overload is called, so a subscriber whose kind does not match the
     * delivered event type throws ClassCastException.
     */
    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        switch (this.kind) {
            case 0:
                a0_2.a(this.manager, (com.braze.events.internal.r_2) obj);
                return;
            case 1:
                a0_2.a(this.manager, (com.braze.events.internal.q_2) obj);
                return;
            case 2:
                a0_2.a(this.manager, (com.braze.events.internal.k_2) obj);
                return;
            case 3:
                a0_2.a(this.manager, (com.braze.events.internal.j_2) obj);
                return;
            default:
                a0_2.a(this.manager, (com.braze.events.internal.d_2) obj);
                return;
        }
    }
}
