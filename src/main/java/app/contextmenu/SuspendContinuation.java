/*
 * Continuation frame for a suspend routine in L4_2. When it is resumed, it saves the incoming
 * value and marks label. It then calls L4_2.a again with a null first argument and with itself as
 * the frame.
 */
package app.contextmenu;

import f1.D_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.ui2.L4_2;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public D_2 pointerScope;

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin coroutine convention, setting the top bit while keeping the low bits
        // lets the callee tell a resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return L4_2.a(null, this);
    }
}
