/*
 * Keeps the suspended state of BaseViewModel.getStateHolder between resumptions: label records
 * where to continue, result holds the resumed value, and guard keeps the Mutex across the
 * suspension point.
 */
package com.alleria.navigation.api.base;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeSuspendContinuation extends ContinuationImpl {
        public Mutex guard;
        public int label;
        public /* synthetic */ Object result;
        public final /* synthetic */ BaseViewModel this$0;


        public InvokeSuspendContinuation(BaseViewModel baseViewModel, Continuation continuation) {
            super(continuation);
            this.this$0 = baseViewModel;
        }

        @Override // ContinuationImpl
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Raising the sign bit flags a resumption, so getStateHolder reuses this object rather
            // than starting over.
            this.label |= Integer.MIN_VALUE;
            return this.this$0.getStateHolder(this);
        }
    }
