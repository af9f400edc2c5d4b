package v6;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.scroll.ScrollHelper;

import F4.FlowBuffer;

import f1.ComposerScope;

import zm.Unit;

import Dm.Continuation;

import Em.CoroutineSingletons;

/**
 * Shared stateless gesture handler; use INSTANCE.
 */
public final class DialogEffect implements PointerInputEventHandler {
    public static final DialogEffect INSTANCE = new DialogEffect();

    @Override
    public final Object invoke(ComposerScope composerScope, Continuation continuation) {
        Object result = ScrollHelper.detectGestures(composerScope, new FlowBuffer(3, 5, null), null, continuation, 11);
        // The suspended marker is passed back unchanged so the caller suspends. Any other result
        // becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
