/*
 * Pointer handler that, on each invocation, passes the scope, a new GestureBlock holding threshold
 * and the onGesture state, and its continuation to Z0_2.d. It returns the suspension marker, or
 * Unit.a when d completes without suspending.
 */
package app.swipe;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.runtime.MutableState;
import app.scroll.Z0_2;

import f1.t_2;

import kotlin.Unit;
public final class PointerInputHandler implements PointerInputEventHandler {
    public final MutableState onGesture;
    public final float threshold;
    public PointerInputHandler(final float threshold, final MutableState onGesture) {
        this.threshold = threshold;
        this.onGesture = onGesture;
    }

    @Override
    public final Object invoke(final t_2 pointerInputScope, final kotlin.coroutines.Continuation continuation) {
        // A new GestureBlock is built on every invocation, given this handler's threshold and the
        // same MutableState object.
        final Object detectGesture = Z0_2.d(pointerInputScope, new GestureBlock(this.threshold, this.onGesture, null), null, continuation, 11);
        // The suspension marker is returned as-is so that the caller resumes later. Otherwise the
        // handler completes with Unit.a.
        if (detectGesture == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return detectGesture;
        }
        return Unit.a;
    }
}
