/*
 * No-argument callback that hands so.x_2.w the scope, null, a new ShowSheetCoroutine with the
 * matching kind, and 3, then returns Unit.
 */
package app.reflection.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeLauncher implements Function0 {
    /**
     * Values 0, 1 and 2 pass through unchanged, and any other value becomes 3. So kind 7 yields
     * the branch that sends app.flow.HandleShowBottomSheet(true).
     */
    public final int kind;
    public final CoroutineScope scope;
    public final Function1 callback;

    public ScopeLauncher(CoroutineScope coroutineScope, Function1 function1, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new coroutine object is built on every invoke, so each call gets its own.
                so.x_2.w(this.scope, null, new ShowSheetCoroutine(this.callback, null, 0), 3);
                break;
            case 1:
                so.x_2.w(this.scope, null, new ShowSheetCoroutine(this.callback, null, 1), 3);
                break;
            case 2:
                so.x_2.w(this.scope, null, new ShowSheetCoroutine(this.callback, null, 2), 3);
                break;
            default:
                so.x_2.w(this.scope, null, new ShowSheetCoroutine(this.callback, null, 3), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
