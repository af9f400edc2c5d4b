/*
 * Sends events to the static m.a overloads with a bound m instance. Kind 1 casts the event to u_2,
 * and any kind other than 0 or 1 casts it to v_2.
 */
package dispatch;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.s_2;
import com.braze.events.internal.u_2;
import com.braze.events.internal.v_2;

public final class ManagerEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final com.braze.managers.m manager;

    public ManagerEventSubscriber(com.braze.managers.m manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 accepts only a null event: a non-null object throws ClassCastException,
                // and otherwise the call passes null cast to s_2.
                if (obj != null) {
                    throw new ClassCastException();
                }
                com.braze.managers.m.a(this.manager, (s_2) null);
                return;
            case 1:
                com.braze.managers.m.a(this.manager, (u_2) obj);
                return;
            default:
                com.braze.managers.m.a(this.manager, (v_2) obj);
                return;
        }
    }
}
