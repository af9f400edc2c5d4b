/*
 * Runs one of three actions on a ConversationScreenView, chosen by the index given at
 * construction.
 */
package app.conversation2;

import java.util.List;

import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView;

public final class ScreenActionCallback implements Om.a_2 {
    public final int index;
    public final ConversationScreenView view;

    public ScreenActionCallback(ConversationScreenView view, int i) {
        this.index = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 1 invoke view.a.t and view.a.v respectively.
        switch (index) {
            case 0:
                this.view.a.t.invoke();
                return zm.A_2.a;
            case 1:
                this.view.a.v.invoke();
                return zm.A_2.a;
            default:
                ConversationScreenView view = this.view;
                // Nothing happens if there is no conversation or it holds fewer than 100 messages.
                // With 100 or more, field f of the message picked by Am.r_2.K goes to view.a.r.
                // For example, 99 messages do nothing and 100 trigger the call.
                qq.Conversation conversation = view.a.y.f;
                if (conversation != null) {
                    List list = conversation.l;
                    if (list.size() >= 100) {
                        qq.Message message = (qq.Message) Am.r_2.K(list);
                        double d = message.f;
                        view.a.r.invoke(d);
                    }
                }
                return zm.A_2.a;
        }
    }
}
