/*
 * Pointer-input handler, shared as INSTANCE. It runs ScrollHelper.detectGestures on the given
 * scope with a new FlowBuffer.
 */
package v6;

import kotlin.jvm.functions.Function2;

import app.scroll.ScrollHelper;

import F4.FlowBuffer;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DialogEffect implements Function2<Object, Object, Object> {
    public static final DialogEffect INSTANCE = new DialogEffect();

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PointerInputScope composerScope = (PointerInputScope) scope;
        Object result = ScrollHelper.detectGestures(composerScope, new FlowBuffer(3, 5, null), null, (Continuation) continuation, 11);
        // The suspended marker is passed back so the caller waits for detection to finish. Any
        // other result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
