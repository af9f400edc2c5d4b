/*
 * Holds the suspended state of BaseViewModel.updateStateHolder between resumptions. label records
 * where execution continues, result holds the value delivered on resume, and buffer and session
 * keep the mutex and function across the suspension point.
 */
package com.alleria.navigation.api.base;

import kotlinx.coroutines.sync.Mutex;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

    public final class DispatchContinuation extends ContinuationImpl {
        public Mutex buffer;
        public Function1 session;
        public int label;
        public /* synthetic */ Object result;
        public final /* synthetic */ BaseViewModel this$0;


        public DispatchContinuation(BaseViewModel baseViewModel, Continuation continuation) {
            super(continuation);
            this.this$0 = baseViewModel;
        }

        @Override // ContinuationImpl
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Setting the sign bit marks this as a resumption, so updateStateHolder reuses this
            // object and continues from label; the null first argument is ignored on that path.
            this.label |= Integer.MIN_VALUE;
            return this.this$0.updateStateHolder(null, this);
        }
    }
