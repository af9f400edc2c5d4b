/*
 * Keeps a list of menu items as composable lambdas and runs them in order. register wraps a state
 * and an item callback in an F1.a_2, turns it into a composable with a fixed key, and appends it
 * to the list. content computes change flags for the colors and for itself. Depending on the L
 * check, it either calls every stored item with the colors or calls O. It then attaches an I1.a_2,
 * holding this, the colors and the original flags, to the scope returned by s when that scope
 * exists.
 */
package app.contextmenu;

import A0.C0_2;
import androidx.compose.runtime.ComposerImpl;
import K0.s_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ContextMenuContent {

    /**
     * Entries are kept in registration order, and content invokes them in that same order.
     */
    public final s_2 items;

    public ContextMenuContent() {
        this.items = new s_2();
    }

    /**
     * Each call appends a new entry, so registering the same callback twice makes content invoke
     * it twice.
     */
    public static void register(ContextMenuContent menuContent, A0.s_2 state, Function0 item) {
        s_2 targetItems = menuContent.items;
        F1.a_2 targetItem = new F1.a_2(state, item);
        androidx.compose.runtime.internal.ComposableLambdaImpl composableItem = new I0.d_2(targetItem, 262103052, true);
        targetItems.add(composableItem);
    }

    public void content(ContextMenuColors colors, Composer composer, int changed) {
        int changedFlags;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.W(1320309496);
        // The colors check adds 4 or 2, and the this check adds 32 or 16. For example, with
        // changed 0 and only the colors check true, the flags are 0|4|16 = 20. Then 20 & 0x13 is
        // 16, which is not 18, so L gets true. With both checks false the flags are 18, and the
        // second argument is false.
        changedFlags = changed | (composerImpl.h(colors) ? 4 : 2) | (composerImpl.h(this) ? 32 : 16);
        boolean shouldExecute = composerImpl.L(changedFlags & 1, (changedFlags & 0x13) != 18);
        
        if (shouldExecute) {
            s_2 items = this.items;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                Function3 item = (Function3) items.get(i);
                // Only changedFlags & 0xe is passed on. This keeps the colors bit (4 or 2) and bit
                // 8 of changed, and drops the bits set for this.
                item.invoke(colors, composerImpl, changedFlags & 0xe);
            }
        } else {
            composerImpl.O();
        }
        
        C0_2 scope = composerImpl.s();
        if (scope != null) {
            // The original changed value is stored here, not changedFlags.
            scope.d = new I1.a_2(this, colors, changed, 5);
        }
    }
}
