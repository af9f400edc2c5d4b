package app.swipe;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import A0.h0_2;

import app.scroll.Z0_2;

import f1.t_2;

import zm.A_2;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final h0_2 onGesture;
    public final float threshold;
    public PointerInputHandler(final float threshold, final h0_2 onGesture) {
        this.threshold = threshold;
        this.onGesture = onGesture;
    }

    @Override
    public final Object invoke(final t_2 pointerInputScope, final Dm.c_2 continuation) {
        // Each invocation builds a new GestureBlock from the threshold and the callback.
        final Object detectGesture = Z0_2.d(pointerInputScope, new GestureBlock(this.threshold, this.onGesture, null), null, continuation, 11);
        // The suspension marker is returned as-is so that the caller resumes later. Otherwise the
        // handler completes with A_2.a.
        if (detectGesture == Em.a_2.COROUTINE_SUSPENDED) {
            return detectGesture;
        }
        return A_2.a;
    }
}
