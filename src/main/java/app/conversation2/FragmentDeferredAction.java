/*
 * Holds up to five arguments and the index of a target call, and makes that call only when
 * invoke() runs.
 */
package app.conversation2;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

import zendesk.messaging.android.internal.conversationscreen.ConversationFragment;

public final class FragmentDeferredAction implements Om.a_2 {
    /**
     * 0 routes to ConversationFragment.h; any other value routes to the Braze call.
     */
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Arguments are stored untyped and cast per index inside invoke(), so a wrong type fails with
     * ClassCastException only at invoke time.
     */
    public FragmentDeferredAction(Object first, Object second, Object third, Serializable fourth, Object fifth, int i) {
        this.index = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // The argument order differs from the field order: the fragment comes from third
                // and the payload from fourth.
                return ConversationFragment.h((Wp.Form) this.first, (yq.Callback) this.second, (ConversationFragment) this.third, (yq.Payload) this.fourth, (String) this.fifth);
            default:
                return com.braze.communication.e_2.a((zm.h_2) this.first, (com.braze.requests.util.c_2) this.second,
                        (com.braze.communication.e_2) this.third, (Map) this.fourth, (JSONObject) this.fifth);
        }
    }
}
