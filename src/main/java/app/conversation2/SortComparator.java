/*
 * A comparator whose order is fixed by kind: conversations by field i, or messages by b().
 */
package app.conversation2;

import java.util.Comparator;

import app.ui2.CompareUtils;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // The arguments are swapped here, so kind 0 orders in the opposite direction to
                // the message case under the same CompareUtils.a.
                return CompareUtils.a(((qq.Conversation) obj2).i, ((qq.Conversation) obj).i);
            default:
                return CompareUtils.a(((qq.Message) obj).b(), ((qq.Message) obj2).b());
        }
    }
}
