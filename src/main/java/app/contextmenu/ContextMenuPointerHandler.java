/*
 * Pointer input handler that picks one of two routines by kind. Both routines get a
 * CoreButtonUpdater built from the same block. Kind 0 passes it to I0_2.g together with the scope.
 * Any other kind casts the scope to E_2 and calls K0. In both cases the coroutine suspended marker
 * is passed up unchanged, and any other result becomes Unit.
 */
package app.contextmenu;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.scroll.I0_2;

import f1.E_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class ContextMenuPointerHandler implements PointerInputEventHandler {

    /**
     * Only 0 selects the first branch. Every other value uses the default branch, which needs the
     * scope to be an E_2 or the cast throws ClassCastException.
     */
    public final int kind;
    public final Function1 block;

    /**
     * The arguments come in the order block, then kind, which is the reverse of the field order.
     */
    public ContextMenuPointerHandler(Function1 block, int kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (kind) {
            case 0: {
                Object result = I0_2.g(
                    pointerInputScope,
                    new CoreButtonUpdater(this.block, null, 0),
                    continuation);
                // Returning the marker tells the caller that the work has not finished yet. Any
                // finished value is replaced by Unit, so the callee's own result never reaches the
                // caller.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                Object result = ((E_2) pointerInputScope).K0(
                    new CoreButtonUpdater(this.block, null, 1),
                    continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
